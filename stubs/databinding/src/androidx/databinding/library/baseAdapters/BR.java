// Stand-in for the data binding library's adapters (androidx.databinding:databinding-adapters, not served here):
// the adapters library's BR, which holds only _all.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
