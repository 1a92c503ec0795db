// Written as the data binding processor writes it into the app for the adapters library
// (androidx.databinding:databinding-adapters ships its mapper, not its BR): it holds only _all.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
