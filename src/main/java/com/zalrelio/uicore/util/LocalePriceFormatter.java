/*
 * Turns an integer amount in cents into a display price string. The first formatPricePerLocale
 * overload works out a fallback currency code from the home store's country config, then delegates
 * to the second. The second formats with the currency format of the getLocaleByDefaultLanguage
 * locale, strips separator characters, and swaps commas for dots for a de home store.
 * formatPricePerCurrency formats a numeric string with that locale's currency format but an empty
 * symbol.
 */
package com.zalrelio.uicore.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.model.countryConfig.CountryConfigWrapper;
import com.zalrelio.common.model.store.StoreEntity;
import com.zalrelio.dao.CountryConfigDao;
import com.zalrelio.dao.CountryConfigDao_;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import static com.zalrelio.util.LocaleUtil.getLocaleByDefaultLanguage;
import static com.zalrelio.util.StringUtils.isBlank;

public class LocalePriceFormatter {

  private static final String ANY_WHITESPACE_OR_INVISIBLE_SEPARATOR_MATCHER = "\\p{Z}";

  public static String formatPricePerLocale(int longPriceInCent, @Nullable String currencyCodeCurrent, Context context, boolean shortPrice) {

    SettingsPersister_ settingsPersister = SettingsPersister_.getInstance_(context);

    // A null code or the literal CURRENCY counts as missing, and only then is the country config
    // consulted; otherwise the given code doubles as the fallback.
    String fallbackCurrencyCode = (currencyCodeCurrent == null || currencyCodeCurrent.equals("CURRENCY")) ? getGeneratedCurrencyCode(context, settingsPersister) : currencyCodeCurrent;

    return formatPricePerLocale(longPriceInCent, currencyCodeCurrent, context, shortPrice, fallbackCurrencyCode);
  }

  public static String formatPricePerLocale(int longPriceInCent, @Nullable String currencyCodeCurrent, Context context, boolean shortPrice, @Nullable String currencyCodeFallback) {
    SettingsPersister_ settingsPersister = SettingsPersister_.getInstance_(context);
    // Cents become units, so 1999 gives 19.99; dividing by 100 always terminates, so divide cannot
    // throw here.
    BigDecimal priceInEuro = new BigDecimal(longPriceInCent).divide(new BigDecimal(100));
    Locale myLocale = new Locale(getLocaleByDefaultLanguage());

    String currencyCode = (currencyCodeCurrent == null || currencyCodeCurrent.equals("CURRENCY")) ? currencyCodeFallback : currencyCodeCurrent;
    NumberFormat numberFormat;

    try {
      numberFormat = NumberFormat.getCurrencyInstance(myLocale);
      numberFormat.setGroupingUsed(false);

      if (numberFormat instanceof DecimalFormat) {
        DecimalFormatSymbols symbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
        // Swaps the locale's own symbol for the one resolved from the chosen code, which may be
        // the fallback and may be null.
        symbols.setCurrencySymbol(CurrencySymbolResolver.resolve(currencyCode));
        ((DecimalFormat) numberFormat).setDecimalFormatSymbols(symbols);
      }
    } catch (Exception exception) {
      FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
      crashlytics.log("Currency code = " + currencyCode);
      crashlytics.recordException(exception);

      // If building the currency format fails, the error is reported and a default-locale number
      // format without a currency symbol is used instead.
      numberFormat = NumberFormat.getInstance();
    }

    // With shortPrice, 1900 cents prints 19.00; otherwise the minimum is zero, so the same amount
    // can print as 19.
    if (shortPrice) {
      numberFormat.setMinimumFractionDigits(2);
    } else {
      numberFormat.setMinimumFractionDigits(0);
    }

    String result = numberFormat.format(priceInEuro);
    // \p{Z} matches all Unicode separators, including no-break spaces that some locales put
    // between the amount and the symbol.
    result = result.replaceAll(ANY_WHITESPACE_OR_INVISIBLE_SEPARATOR_MATCHER, "");
    return getModifiedPricePerCountry(settingsPersister, result);
  }

  public static String formatPricePerCurrency(String price) {

    // Blank input yields an empty string; a non-numeric string makes Double.valueOf throw
    // NumberFormatException.
    if(isBlank(price)) return "";

    NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale(getLocaleByDefaultLanguage()));
    // Keeps every decimal of the parsed value rather than rounding to the currency's usual digits.
    numberFormat.setMaximumFractionDigits(100);
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
      symbols.setCurrencySymbol("");
      ((DecimalFormat) numberFormat).setDecimalFormatSymbols(symbols);
    }

    return numberFormat.format(Double.valueOf(price));
  }

  @Nullable
  private static String getGeneratedCurrencyCode(Context context, SettingsPersister settingsPersister) {
    CountryConfigDao countryConfigDao = CountryConfigDao_.getInstance_(context);
    String currencyCodeFallback = null;
    // The result stays null when there is no home store or no config for its country.
    if (settingsPersister.getHomeStore() != null) {
      CountryConfigWrapper countryConfigWrapper =
        countryConfigDao.findCountryByCountryCode(settingsPersister.getHomeStore().getCountry(), null);
      if (countryConfigWrapper != null) {
        currencyCodeFallback = countryConfigWrapper.getCurrencyCode();
      }
    }
    return currencyCodeFallback;
  }

  private static String getModifiedPricePerCountry(SettingsPersister settingsPersister, String result) {
    if (isGermanStore(settingsPersister)) {
      // For example, 19,99 becomes 19.99.
      return result.replace(",", ".");
    }
    return result;
  }

  private static Boolean isGermanStore(SettingsPersister settingsPersister) {
    StoreEntity store = settingsPersister.getHomeStore();
    return store != null
      && store.getCountry() != null
      && store.getCountry().equalsIgnoreCase("de");
  }
}
