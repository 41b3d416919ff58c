// Stands in for the data binding compiler's per-app DataBindingComponent (databinding-runtime is not served):
// the app declares no instance binding adapters, so the component carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
