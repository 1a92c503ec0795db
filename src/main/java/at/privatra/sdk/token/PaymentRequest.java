/*
 * Holds the values of one payment or merchant token request as the socket handlers pass them to
 * the payment callback; fields are set once in the constructor and have no setters. The tip hints
 * array is stored and returned by reference and is null when the request carried none.
 */
package at.privatra.sdk.token;

/**
 * Structure containing all payment information.
 */
final class PaymentRequest {
    /**
     * The barcode for payment confirmations, or the merchant token string for merchant token
     * confirmations.
     */
    private String code;
    private int amount;
    private String currency;
    private String currencySymbol;
    private String merchantName;
    private boolean acceptTips;
    private int[] tipHints;

    public PaymentRequest(String code, int amount, String currency, String currencySymbol, String merchantName, boolean acceptTips, int[] tipHints) {
        this.code = code;
        this.amount = amount;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.merchantName = merchantName;
        this.acceptTips = acceptTips;
        this.tipHints = tipHints;
    }

    public int getAmount() {
        return amount;
    }
    public String getCode() {
        return code;
    }
    protected String getCurrency() {
        return currency;
    }
    protected String getCurrencySymbol() {
        return currencySymbol;
    }
    public String getMerchantName() {
        return merchantName;
    }
    public boolean isAcceptTips() {
        return acceptTips;
    }
    public int[] getTipHints() {
        return tipHints;
    }
}
