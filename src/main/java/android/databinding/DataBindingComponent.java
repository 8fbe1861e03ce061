package android.databinding;

/**
 * App-generated component interface of the data-binding runtime. Every binding adapter the
 * layouts use is static, so it declares nothing.
 */
public interface DataBindingComponent {
}
