/*
 * Names a card network from a card number's leading digits by testing each constant's pattern in
 * declaration order, and falls back to UNKNOWN.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import java.util.regex.Pattern;

public enum BankCardUtils {

    UNKNOWN(null),
    VISA("^4\\d*$"),
    /**
     * Covers prefixes 51–55 and 2221–2720, so 2720… matches through the 2720 branch while 2721…
     * matches nothing.
     */
    MASTERCARD("^(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720)\\d*$"),
    AMERICAN_EXPRESS("^3[47]\\d*$");

    public static final String Visa = "visa";
    public static final String MasterCard = "mastercard";

    private final Pattern pattern;

    BankCardUtils(String regex) {
        this.pattern = regex == null ? null : Pattern.compile(regex);
    }

    public static BankCardUtils detect(String cardNumber) {
        for (BankCardUtils cardType : values()) {
            if (cardType.pattern != null && cardType.pattern.matcher(cardNumber).matches()) {
                return cardType;
            }
        }
        return UNKNOWN;
    }
}
