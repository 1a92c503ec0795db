package com.quasavex;

/**
 * Keeps the state of the licensed management features (symbology and formatting settings) that
 * an activated license fetches from the license server. There is no license server to reach, so
 * a refresh is always refused and the features stay as the decoder reports them.
 */
final class StampcardBodyContent {

    static final int STATE_NONE = 0;
    static final int STATE_ACTIVATED = 1;
    static final int STATE_REFUSED = -1;

    static final StampcardBodyContent instance = new StampcardBodyContent();

    private int state = STATE_NONE;

    private StampcardBodyContent() {
    }

    /**
     * Asks the license server for the management features; refused here.
     */
    void refresh() {
        state = STATE_REFUSED;
    }

    void setState(int state) {
        this.state = state;
    }

    int getState() {
        return state;
    }
}
