// Stands in for the unserved form validation library's lib.validation.binding.field.Validator: rules
// with their messages, checked in the order added; the first failing rule's message is the error.
package lib.validation.binding.field;

import java.util.ArrayList;
import java.util.List;

public class Validator {

    /** One check on the field's text, e.g. a method reference such as MyViewModel::isPresent. */
    public interface Rule {
        boolean isValid(String value);
    }

    private final List<Rule> rules;
    private final List<String> messages;

    private Validator(List<Rule> rules, List<String> messages) {
        this.rules = rules;
        this.messages = messages;
    }

    /** The message of the first rule that fails, or null when every rule passes. */
    String validate(String value) {
        for (int i = 0; i < rules.size(); i++) {
            if (!rules.get(i).isValid(value)) return messages.get(i);
        }
        return null;
    }

    public static class Builder {
        private final List<Rule> rules = new ArrayList<>();
        private final List<String> messages = new ArrayList<>();

        public Builder addRule(Rule rule, String message) {
            rules.add(rule);
            messages.add(message);
            return this;
        }

        public Validator build() {
            return new Validator(rules, messages);
        }
    }
}
