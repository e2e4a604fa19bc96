// Stands in for the unserved form validation library's lib.validation.binding.field.ObservableString:
// an ObservableField holding a form value and the outcome of its last validate().
package lib.validation.binding.field;

import android.databinding.ObservableField;

public class ObservableString<T> extends ObservableField<T> {
    private final Validator validator;
    private String errorMessage;

    public ObservableString(T value, Validator validator) {
        super(value);
        this.validator = validator;
    }

    /** Checks the current value; observers (the binding showing getError()) are told. */
    public void validate() {
        T value = get();
        errorMessage = validator.validate(value == null ? null : value.toString());
        notifyChange();
    }

    /** As of the last validate(); true before any. */
    public boolean isValid() {
        return errorMessage == null;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** The error text a binding shows on the field: the last validate()'s message, or null. */
    public String getError() {
        return errorMessage;
    }
}
