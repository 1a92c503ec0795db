// Written as the data binding processor writes it per app (the runtime, androidx.databinding:databinding-runtime,
// names this interface and leaves it to the app): no binding adapter here is an instance method, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
