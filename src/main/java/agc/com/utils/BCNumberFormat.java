/*
 * Formats numbers for display and parses them back: prices converted by the active currency's
 * exchange rate, truncated to a fraction-digit range and given a currency symbol, compact counts
 * with K/M/B/T suffixes, and a few rounding helpers. Price output flows from
 * formatPriceWithCurrencySymbol through formatPriceWithCurrency (currency lookup, division by
 * rate, digit limits) into rootFormatRoundNumber, and then addCurrencySymbol places the symbol.
 * The currency is fetched from AppUtils on every call, and forceCurrencyBase swaps the user's
 * currency for the base one. The reFormat methods undo the grouping commas the formatters add. The
 * class holds no state of its own.
 */
package agc.com.utils;

import agc.com.shared.model.currency.CurrencyRateModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class BCNumberFormat {

    public static final int MAX_FRACTION_DIGITS_DISCOUNT_VAT = 6;

    /**
     * A null price formats as zero; digits beyond maxFractionDigit are cut toward zero, so
     * 1234.5678 with 0 and 2 gives "1,234.56" and -1.239 gives "-1.23".
     */
    public static String rootFormatRoundNumber(boolean forceCurrencyBase, Number originalPrice, int minFractionDigits, int maxFractionDigit) {
        if (null == originalPrice) {
            originalPrice = 0.0;
        }
        //Format method use based currency is always dot (.) for decimal separator and "," for grouping separator
        final DecimalFormatSymbols other = new DecimalFormatSymbols(Locale.ENGLISH);
        other.setDecimalSeparator('.');
        other.setGroupingSeparator(',');
        // The three fraction digits in the pattern are replaced by the limits set below, so only
        // the arguments decide the decimals.
        NumberFormat formatter = new DecimalFormat("#,##0.000", other);
        // Round down
        formatter.setRoundingMode(RoundingMode.DOWN);
        formatter.setMaximumFractionDigits(maxFractionDigit);
        // Minimum is set after maximum; if the minimum is larger, DecimalFormat raises the maximum
        // to match it, as the 1 and 1 call in formatRoundFloatRating relies on.
        formatter.setMinimumFractionDigits(minFractionDigits);

        return formatter.format(originalPrice);
    }

    public static String formatRoundIntegerNumber(boolean forceCurrencyBase, Number originalPrice) {
        if (null == originalPrice) {
            originalPrice = 0.0;
        }
        // Both limits at 0 truncate to a whole number, e.g. 9.99 gives "9".
        return rootFormatRoundNumber(forceCurrencyBase, originalPrice, 0, 0);
    }

    public static String formatRoundNumber(boolean forceCurrencyBase, Number originalPrice) {
        if (null == originalPrice) {
            originalPrice = 0.0;
        }
        // Up to two decimals with trailing zeros dropped, e.g. 5.10 gives "5.1".
        return rootFormatRoundNumber(forceCurrencyBase, originalPrice, 0, 2);
    }
    public static String formatPriceWithCurrency(boolean forceCurrencyBase, Number originalPrice) {
        if (null == originalPrice) {
            originalPrice = 0.0;
        }
        CurrencyRateModel currencyUser = AppUtils.getUserCurrency();
        if (forceCurrencyBase) {
            currencyUser = AppUtils.getBaseCurrencyRateModel();
        }

        if (null != currencyUser) {
            // Amounts are divided by the rate, so 50000 at rate 25000 becomes 2.0; a rate of zero
            // or below leaves the amount unconverted.
            originalPrice = originalPrice.doubleValue();
            if (currencyUser.getExchangeRate() > 0) {
                originalPrice = originalPrice.doubleValue() / currencyUser.getExchangeRate();
            }
        }

        // The currency's minor unit caps the decimals; with no currency the amount is shown as a
        // whole number.
        return rootFormatRoundNumber(forceCurrencyBase, originalPrice, 0, currencyUser == null ? 0 : currencyUser.getMinorUnit());
    }

    // Display no minor unit for VND
    public static String formatPriceWithCurrency(boolean forceCurrencyBase, Number originalPrice, int minFractionDigit, int maxFractionDigit) {
        if (null == originalPrice) {
            originalPrice = 0.0;
        }
        CurrencyRateModel currencyUser = AppUtils.getUserCurrency();
        if (forceCurrencyBase) {
            currencyUser = AppUtils.getBaseCurrencyRateModel();
        }

        if (null != currencyUser) {
            originalPrice = originalPrice.doubleValue();
            if (currencyUser.getExchangeRate() > 0) {
                originalPrice = originalPrice.doubleValue() / currencyUser.getExchangeRate();
            }
        }

        // VND gets no decimals whatever maxFractionDigit says, and a missing currency also gives
        // zero.
        int fractionDigits = currencyUser == null ? 0 : currencyUser.getCode().equals("VND") ? 0 : maxFractionDigit;
        return rootFormatRoundNumber(forceCurrencyBase, originalPrice, minFractionDigit, fractionDigits);
    }

    public static String addCurrencySymbol(boolean forceCurrencyBase, String amountNumber)
    {
        CurrencyRateModel currencyUser = AppUtils.getUserCurrency();
        if (forceCurrencyBase) {
            currencyUser = AppUtils.getBaseCurrencyRateModel();
        }

        if(null != currencyUser){
            // VND puts its symbol after the amount, other currencies before it, each separated by
            // one space.
            if("VND".equalsIgnoreCase(currencyUser.getCode())){
                return amountNumber+" "+currencyUser.getSymbol();
            }
            return currencyUser.getSymbol()+" "+amountNumber;
        }
        return amountNumber;
    }

    public static String formatPriceWithCurrencySymbol(boolean forceCurrencyBase, Number originalPrice) {
        String priceWithCurrency = formatPriceWithCurrency(forceCurrencyBase, originalPrice);
        return addCurrencySymbol(forceCurrencyBase, priceWithCurrency);
    }

    // Display no minor unit for VND
    public static String formatPriceWithCurrencySymbol(boolean forceCurrencyBase, Number originalPrice, int minFractionDigit, int maxFractionDigit) {
        String priceWithCurrency = formatPriceWithCurrency(forceCurrencyBase, originalPrice, minFractionDigit, maxFractionDigit);
        return addCurrencySymbol(forceCurrencyBase, priceWithCurrency);
    }

    public static double reFormatPriceDouble(String strNumberFormat) {
        // String.format with no arguments returns the regex unchanged; commas and whitespace are
        // stripped, so "1,234.50" parses to 1234.5, and unparseable text yields 0.
        strNumberFormat = strNumberFormat.replaceAll(String.format("[,\\s]"), "");
        double parsed = 0;
        try{
            parsed = Double.parseDouble(strNumberFormat);
        } catch(NumberFormatException e){
        }
        return parsed;
    }

    public static long reFormatPriceLong(String strNumberFormat) {
        // The dot and everything after it are also removed, truncating "1,234.99" to 1234;
        // unparseable text yields 0.
        strNumberFormat = strNumberFormat.replaceAll(String.format("[,\\s]|\\..*"), "");
        long parsed = 0;
        try{
            parsed = Long.parseLong(strNumberFormat);
        } catch(NumberFormatException e){
        }
        return parsed;
    }

    /**
     * Zero returns an empty string and values below 1000 return the truncated integer.
     */
    public static  String formatNumber(double count) {
        if (count == 0) {
            return "";
        }
        String[] suffix = new String[]{"","K","M","B","T"};
        if(count < 1000) {
            return String.valueOf((int)count);
        }
        int idx;
        // Divides by 1000 until below 1000, counting steps: 1,250,000 becomes 1.25 with index 2
        // (M).
        for(idx=0;count>=1000;idx++,count/=1000);

        // Avoid out of bound error
        if (idx >= 5) {
            idx = 4;
        }

        // new BigDecimal keeps the exact double, so 1.25 rounds half-even to "1.2M".
        String result = new BigDecimal(count).setScale(1, RoundingMode.HALF_EVEN) + suffix[idx];
        String[] fm = result.split("\\.");
        // setScale(1) always leaves a dot, so fm[1] exists; "2.0M" is shortened to "2M".
        if (fm[1].equalsIgnoreCase("0K") || fm[1].equalsIgnoreCase("0M") || fm[1].equalsIgnoreCase("0B")) {
            return fm[0]+suffix[idx];
        }
        return result;
    }

    public static String formatNumber(int count) {
        // Groups every three digits with the default locale's separator, e.g. 1234567 gives
        // "1,234,567".
        NumberFormat df = new DecimalFormat("#,###,###");
        return df.format(count);
    }

    public static String formatNumber(long count) {
        NumberFormat df = new DecimalFormat("#,###,###");
        return df.format(count);
    }

    private static String roundNumber(int maxDecimalDigit, double number, RoundingMode roundingMode) {
        NumberFormat formatter2 = new DecimalFormat("#,##");
        formatter2.setRoundingMode(roundingMode);
        formatter2.setMaximumFractionDigits(maxDecimalDigit);
        formatter2.setMinimumFractionDigits(0);
        return formatter2.format(number);
    }
    public static String roundDiscountPrice(float number){
        // Truncates to at most two decimals, e.g. 3.789 gives "3.78".
        return roundNumber(2,number,RoundingMode.DOWN);
    }

    /**
     * Truncates to two decimals and drops trailing zeros: 12.345 gives "12.34", 10.0 gives "10".
     */
    public static String formatDiscountPercent(double discountPercent) {
        NumberFormat formatter2 = new DecimalFormat("#,###.##");
        formatter2.setRoundingMode(RoundingMode.DOWN);
        formatter2.setMaximumFractionDigits(2);
        formatter2.setMinimumFractionDigits(0);
        return formatter2.format(discountPercent);
    }

    public static String formatRoundFloatRating(double discountPercent) {
        double results = discountPercent * 10.0;
        double residual = results - (int)results;
        double roundNumber = discountPercent;
        // Only values whose tenths-scaled fraction is exactly 0.5, such as 4.25 (42.5), get 0.01
        // added; the output is then one decimal, truncated, so 4.37 gives "4.3".
        if (residual == 0.5) {
            roundNumber = discountPercent + 0.01;
        }
        return BCNumberFormat.rootFormatRoundNumber(false,  roundNumber, 1, 1);
    }

    public static String formatPriceWithCurrencySymbol(double price, String symbol) {
        // VND symbol is đ, put the symbol aside to match backend number output
        if (symbol.equalsIgnoreCase("\u0111")) {
            return formatRoundNumber(false, price) + " " + symbol;
        }
        return symbol + " " + formatRoundNumber(false, price);
    }

    /**
     * Works as a ceiling: 2.3 rounds to 2 and the positive remainder gives 3, 2.7 rounds to 3 and
     * stays, and -2.5 rounds to -2 with a negative remainder, so -2 is returned.
     */
    public static long roundUp(double num) {
        long floor = Math.round(num);
        if (num - floor > 0.0) {
            return floor + 1;
        }
        return floor;
    }
}
