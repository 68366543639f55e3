/*
 * Formats an amount string for display by country. Indonesia gets dot grouping, comma decimals and
 * no fraction; every other country gets US-style grouping with two decimals.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;

public class PriceHelperV {

    public static String priceConverterByCountry(String amount, String country) {
        double value = 0d;
        if (!TextUtils.isEmpty(amount)) {
            try {
                value = Double.parseDouble(amount.trim());
            } catch (NumberFormatException e) {
                // Unparseable text is returned unchanged; empty or null input formats as 0.
                return amount;
            }
        }

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        String pattern = "#,##0.00";
        if (ConstantsV.COUNTRY_INDONESIA.equalsIgnoreCase(country)) {
            symbols.setGroupingSeparator('.');
            symbols.setDecimalSeparator(',');
            // For example, 1234567.5 gives "1.234.568" for Indonesia (rounded half-even) and
            // "1,234,567.50" otherwise.
            pattern = "#,##0";
        }
        return new DecimalFormat(pattern, symbols).format(value);
    }
}
