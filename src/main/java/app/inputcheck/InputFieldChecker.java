/*
 * Decides whether a view is a text field whose content should count as sensitive. isSensitiveInput
 * runs its checks in a fixed order: password or card number, person name, postal address, phone,
 * then e-mail. It returns true at the first hit. Inside each check, a thrown Throwable goes to
 * x9.a_2.a and that check counts as false, so one failing check does not stop the later ones.
 */
package app.inputcheck;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class InputFieldChecker {

    @NotNull
    public static final InputFieldChecker instance = new InputFieldChecker();

    public static final boolean isSensitiveInput(View view) {
        InputFieldChecker inputFieldChecker = instance;
        // When x9.a_2.b returns true for the class, nothing is examined and the answer is false.
        // The same kind of guard comes before every check.
        if (x9.a_2.b(InputFieldChecker.class)) {
            return false;
        }
        try {
            // A view that is not a TextView, null included, is never sensitive.
            if (!(view instanceof TextView)) {
                return false;
            }
            TextView textView = (TextView) view;

            // password variation or a password transformation
            boolean password;
            if (!x9.a_2.b(inputFieldChecker)) {
                try {
                    // Input types are compared for exact equality, not masked, so a field matches
                    // only when its whole input-type value equals the constant.
                    password = textView.getInputType() == 128
                            || textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                } catch (Throwable th) {
                    x9.a_2.a(inputFieldChecker, th);
                    password = false;
                }
            } else {
                password = false;
            }
            // Because of short-circuit evaluation, card detection runs only when the password test
            // failed.
            if (password || inputFieldChecker.isCreditCard(textView)) {
                return true;
            }

            // person name variation
            boolean personName;
            if (!x9.a_2.b(inputFieldChecker)) {
                try {
                    personName = textView.getInputType() == 96;
                } catch (Throwable th) {
                    x9.a_2.a(inputFieldChecker, th);
                    personName = false;
                }
            } else {
                personName = false;
            }
            if (personName) {
                return true;
            }

            // postal address variation
            boolean postalAddress;
            if (!x9.a_2.b(inputFieldChecker)) {
                try {
                    postalAddress = textView.getInputType() == 112;
                } catch (Throwable th) {
                    x9.a_2.a(inputFieldChecker, th);
                    postalAddress = false;
                }
            } else {
                postalAddress = false;
            }
            if (postalAddress) {
                return true;
            }

            // phone input class
            boolean phone;
            if (!x9.a_2.b(inputFieldChecker)) {
                try {
                    phone = textView.getInputType() == 3;
                } catch (Throwable th) {
                    x9.a_2.a(inputFieldChecker, th);
                    phone = false;
                }
            } else {
                phone = false;
            }
            if (phone) {
                return true;
            }

            // e-mail variation or text that looks like an e-mail address
            boolean email;
            if (!x9.a_2.b(inputFieldChecker)) {
                try {
                    if (textView.getInputType() == 32) {
                        email = true;
                    } else {
                        String text = d9.e_2.j(textView);
                        // Null or empty text skips the pattern and yields false.
                        if (text != null && text.length() != 0) {
                            // The whole text must match Patterns.EMAIL_ADDRESS; an address inside
                            // longer text does not count.
                            email = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                        } else {
                            email = false;
                        }
                    }
                } catch (Throwable th) {
                    x9.a_2.a(inputFieldChecker, th);
                    email = false;
                }
            } else {
                email = false;
            }
            return email;
        } catch (Throwable th) {
            // Failures outside the per-check handlers are reported against the class, not the
            // instance.
            x9.a_2.a(InputFieldChecker.class, th);
            return false;
        }
    }

    // Luhn checksum over a 12 to 19 digit number, whitespace ignored
    public final boolean isCreditCard(TextView textView) {
        if (x9.a_2.b(this)) {
            return false;
        }
        try {
            String text = d9.e_2.j(textView);
            // Every whitespace character is removed first, so spaces between digit groups do not
            // count toward the length.
            String newValue = new Regex("\\s").replace(text, "");
            int length = newValue.length();
            // A length outside 12 to 19 returns false without scanning.
            if (length >= 12 && length <= 19) {
                int sum = 0;
                boolean doubled = false;
                // Digits are read right to left. The rightmost digit is added as it is, and every
                // second digit after it is doubled.
                for (int i3 = length - 1; -1 < i3; i3--) {
                    char ch = newValue.charAt(i3);
                    // Any character other than whitespace and digits, such as a dash, rejects the
                    // whole input.
                    if (!Character.isDigit(ch)) {
                        return false;
                    }
                    int digit = Character.digit((int) ch, 10);
                    if (digit < 0) {
                        throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
                    }
                    if (doubled) {
                        digit *= 2;
                        if (digit > 9) {
                            // A doubled digit above 9 is reduced to its digit sum: 7 doubles to
                            // 14, and 14 % 10 + 1 = 5.
                            digit = (digit % 10) + 1;
                        }
                    }
                    sum += digit;
                    doubled = !doubled;
                }
                // For example, "000000000018": the zeros add nothing, the 8 is added as it is and
                // the 1 is doubled to 2, so the sum is 10 and the result is true.
                if (sum % 10 == 0) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            x9.a_2.a(this, th);
            return false;
        }
    }
}
