// Stand-in for the data binding library's runtime (androidx.databinding:databinding-runtime, not served here):
// the component interface that the data binding processor writes per app. No binding adapter here is an
// instance method, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
