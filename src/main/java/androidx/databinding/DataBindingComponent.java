/*
 * Stand-in for the DataBindingComponent interface that the Android build generates for each app
 * (no served data binding artifact holds it). The app declares no binding adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
