/*
 * Shared string helpers, called from Java as static methods. They cover text checks and case
 * changes, language-code mapping, reading JWT claims, parsing and formatting dates, span-based
 * highlighting, and turning server status and method codes into localized labels. The label
 * helpers resolve strings through the given context, or through the application instance when the
 * context is null, and most of them return an unknown code unchanged so that new server values
 * still show something. The parsing helpers return null on any failure instead of throwing.
 */
package agc.com.utils

import agc.com.GoSellApplication
import agc.com.R

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.widget.TextView

import java.security.MessageDigest
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

object StringUtils {

    /**
     * Whitespace is not treated as empty: " " gives false.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /**
     * True only for a non-empty string of digits, e.g. "123"; "12a", "-1" and "" are not numeric.
     */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }

    /**
     * A null stays null; whitespace is removed from both ends only.
     */
    @JvmStatic
    fun trimString(text: String?): String? = text?.trim()

    /**
     * Upper-cases only the first character: "hello world" gives "Hello world".
     */
    @JvmStatic
    fun capitalizedFirst(text: String?): String? {
        // null and "" are returned as they were given.
        if (text.isNullOrEmpty()) return text
        // uppercase() does not depend on the device locale, so "i" always becomes "I"; a character
        // whose upper case is longer grows, for example "ß" becomes "SS".
        return text.substring(0, 1).uppercase() + text.substring(1)
    }

    /**
     * Upper-cases the first character of every word: "hello world" gives "Hello World".
     */
    @JvmStatic
    fun capitalizeString(text: String?): String? {
        if (text.isNullOrEmpty()) return text
        // The split is on single spaces only, so a double space gives an empty word that comes
        // back as it was, and "a  b" becomes "A  B"; each piece is non-null, so the !! always
        // holds.
        return text.split(" ").joinToString(" ") { capitalizedFirst(it)!! }
    }

    /**
     * Server (ISO) language key to the Android language code: the language part only, lower case,
     * e.g. "vi" gives "vi", "en-US" gives "en", "zh-hans" gives "zh". An empty key gives "vi".
     */
    @JvmStatic
    fun isoLang2AndroidLang(isoLang: String?): String {
        // null is treated the same as an empty key.
        if (isoLang.isNullOrEmpty()) return Constants.LanguageCode.VIETNAM
        // Underscores become hyphens first, so "pt_BR" also gives "pt"; a key with no separator
        // comes back whole in lower case.
        return isoLang.lowercase().replace('_', '-').substringBefore('-')
    }

    /**
     * Android language code to the server (ISO) key, lower case: "vi" gives "vi".
     */
    @JvmStatic
    fun androidLang2IsoLang(androidLang: String?): String {
        if (androidLang.isNullOrEmpty()) return Constants.LanguageCode.VIETNAM
        // Only the case changes; nothing is split off, so "en-US" gives "en-us".
        return androidLang.lowercase()
    }

    /**
     * The payload (second part) of a JWT as JSON; null when the token is not a JWT.
     */
    private fun jwtPayload(token: String?): JSONObject? {
        return try {
            // A null token fails at !!, and a token with no dot fails at parts[1]; both fall into
            // the catch below and give null.
            val parts = token!!.split(".")
            // Only the middle segment is decoded, using the URL-safe alphabet without padding as
            // JWT segments use it; bad Base64 or text that is not JSON throws and also gives null.
            JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The "exp" claim of the token, in seconds since 1970; 0 (already expired) when it can't be
     * read.
     */
    @JvmStatic
    fun extractJwtTokenExpireDate(token: String?): Long = jwtPayload(token)?.optLong("exp", 0L) ?: 0L

    /**
     * True when the token's "auth" claim holds ROLE_USER, i.e. a logged-in (not guest) user.
     */
    @JvmStatic
    fun extractJwtTokenHasRoleUser(token: String?): Boolean =
        jwtPayload(token)?.optString("auth")?.split(",")?.any { it.trim() == "ROLE_USER" } ?: false

    /**
     * The text is encoded as UTF-8 bytes, and each digest byte becomes two lowercase hex digits,
     * giving 32 characters; a byte of -1 is written as "ff".
     */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun loadAssetTextAsString(context: Context, path: String): String? {
        return try {
            // The whole asset is read as UTF-8 text, and use closes the stream even when reading
            // fails.
            context.assets.open(path).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            // A missing or unreadable asset is logged as an error and gives null.
            LogUtils.e(e.message)
            null
        }
    }

    /**
     * A null list and an empty list both give ""; ["a", "b"] gives "a, b".
     */
    @JvmStatic
    fun formatItemNameList(names: List<String>?): String = names?.joinToString(", ") ?: ""

    /**
     * Parses the date with the pattern in the default time zone; null when it does not match.
     */
    @JvmStatic
    fun createCalendarFromString(date: String?, pattern: String): Calendar? =
        parseCalendar(date, pattern, TimeZone.getDefault())

    /**
     * Parses a date written in UTC; the calendar keeps the UTC zone. Null when it does not match.
     */
    @JvmStatic
    fun createCalendarFromStringUTC(date: String?, pattern: String): Calendar? =
        parseCalendar(date, pattern, TimeZone.getTimeZone("UTC"))

    private fun parseCalendar(date: String?, pattern: String, timeZone: TimeZone): Calendar? {
        return try {
            // Locale.US makes month names and digits parse the same way whatever the app language
            // is.
            val format = SimpleDateFormat(pattern, Locale.US)
            // The format reads the text as wall-clock time in this zone, and the calendar uses the
            // same zone, so its fields match the text.
            format.timeZone = timeZone
            val calendar = Calendar.getInstance(timeZone)
            // The parse is lenient and may stop before the end of the text: with "yyyy-MM-dd",
            // "2020-02-30" becomes 1 March, and trailing text is ignored. A null date fails at !!
            // and gives null.
            calendar.time = format.parse(date!!)!!
            calendar
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Formats the calendar with the pattern in the calendar's own time zone.
     */
    @JvmStatic
    fun createLocalDateString(calendar: Calendar?, pattern: String): String {
        // A null calendar gives an empty string.
        if (calendar == null) return ""
        // The default locale is the language last applied by LanguageHelper, so month and day
        // names come out in the app language.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        // A calendar from createCalendarFromStringUTC is printed with its UTC fields, not
        // converted to local time.
        format.timeZone = calendar.timeZone
        return format.format(calendar.time)
    }

    /**
     * The date part of the calendar in the form the server takes, e.g. "1990-05-21T00:00:00Z".
     */
    @JvmStatic
    fun getServerFormatDate(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd'T'00:00:00'Z'", Locale.US).format(calendar.time)

    /**
     * A UTC date string from the server as a Date; null when it can't be read.
     */
    @JvmStatic
    fun createDateFromString(date: String?): Date? = DateHelper.getDateFromStringDateUTC(date)

    /**
     * Days from the first date to the second, counting a started day as a whole one: later today
     * gives 1, the same time tomorrow gives 1, a moment after that 2; a past date gives 0 or less.
     */
    @JvmStatic
    fun getDaysBetween2Dates(from: Date, to: Date?): Int {
        // A missing end date gives 0.
        if (to == null) return 0
        val millis = to.time - from.time
        // Rounding up the fraction of a day: 48 hours exactly gives 2, 36 hours gives 2, and 36
        // hours in the past gives -1.
        return Math.ceil(millis / (24.0 * 60 * 60 * 1000)).toInt()
    }

    private fun applyStyle(
        text: Spannable,
        start: Int,
        end: Int,
        typeFace: Int,
        colorHighLight: String?,
        sizeHighLight: Float?
    ) {
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the range does not take
        // on the style.
        text.setSpan(StyleSpan(typeFace), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        colorHighLight?.let {
            // The colour string is parsed on every call; a string Color.parseColor can't read
            // throws here.
            text.setSpan(ForegroundColorSpan(Color.parseColor(it)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        sizeHighLight?.let {
            text.setSpan(RelativeSizeSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Styles the first occurrence of textCut in textNeedChange (whose text textComplete holds)
     * with the typeface style (Typeface.BOLD, ...), the colour "#RRGGBB" and the relative size,
     * when given, and returns textComplete.
     */
    @JvmStatic
    @JvmOverloads
    fun makeHighlightText(
        textComplete: SpannableStringBuilder,
        textNeedChange: String,
        textCut: String?,
        typeFace: Int,
        colorHighLight: String?,
        sizeHighLight: Float? = null
    ): SpannableStringBuilder {
        // An empty textCut would match at 0 with zero length, so it returns early, the same as for
        // null.
        if (textCut.isNullOrEmpty()) return textComplete
        // The offset found in textNeedChange is applied to textComplete unchanged, so both must
        // hold the same text at that position.
        val start = textNeedChange.indexOf(textCut)
        // When textCut is not found, the text is returned with no new span.
        if (start >= 0) {
            applyStyle(textComplete, start, start + textCut.length, typeFace, colorHighLight, sizeHighLight)
        }
        return textComplete
    }

    /**
     * Styles the first occurrence of textCut in the text the view shows now, keeping the styles it
     * already has, so several parts can be highlighted one after another.
     */
    @JvmStatic
    fun makeHighlightTextEx(
        textView: TextView,
        textCut: String?,
        typeFace: Int,
        colorHighLight: String?,
        sizeHighLight: Float?
    ) {
        // Copying the view's text into a builder keeps the spans it already has, and toString
        // gives the plain text to search.
        val text = SpannableStringBuilder(textView.text)
        textView.text = makeHighlightText(text, text.toString(), textCut, typeFace, colorHighLight, sizeHighLight)
    }

    /**
     * NFD splits an accented letter into its base letter and combining marks, and \p{M} removes
     * the marks, so "ạ" becomes "a"; đ and Đ are separate letters that do not decompose, so they
     * are replaced by hand.
     */
    private fun removeAccents(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")
            .replace('đ', 'd').replace('Đ', 'D')

    /**
     * Styles the first occurrence of subText in text, comparing without Vietnamese accents or case
     * ("Hạn dùng" matches "han dung"), with the typeface style and the colour.
     */
    @JvmStatic
    fun highlightSubTextIgnoreAccents(text: String, subText: String?, typeFace: Int, color: Int): SpannableString {
        val result = SpannableString(text)
        if (subText.isNullOrEmpty()) return result
        // Both sides are stripped and lowercased in the same way, so the index is a position in
        // the stripped text.
        val start = removeAccents(text).lowercase().indexOf(removeAccents(subText).lowercase())
        if (start >= 0) {
            // The stripped position and subText's original length are used on the original text;
            // they line up character for character when each accented letter there is one
            // precomposed character, as in "Hạn".
            val end = start + subText.length
            result.setSpan(StyleSpan(typeFace), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            result.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    /**
     * With a null context, labels come from the application instance's resources, in the language
     * they were last switched to.
     */
    private fun text(context: Context?, id: Int): String = (context ?: GoSellApplication.getInstance()).getString(id)

    /**
     * The name of a payment method code (COD, ATM, VISA, ...); an unknown code is shown as it is.
     */
    @JvmStatic
    fun renderPaymentMethod(paymentMethod: String?, context: Context?): String {
        // Codes that share a label are grouped; a null code gives "".
        return when (paymentMethod) {
            "COD" -> text(context, R.string.payment_method_cod)
            "ATM" -> text(context, R.string.payment_method_atm)
            "VISA" -> text(context, R.string.payment_method_visa)
            "PAYPAL", "SMART_PAYPAL" -> text(context, R.string.payment_method_paypal)
            "ZALO" -> text(context, R.string.payment_method_zalo)
            "MOMO" -> text(context, R.string.payment_method_momo)
            "BANK_TRANSFER" -> text(context, R.string.payment_method_bank_transfer)
            "DEBT" -> text(context, R.string.payment_method_debt)
            "CASH" -> text(context, R.string.payment_method_cash)
            "VNPAY", "VNPT_EPAY" -> text(context, R.string.payment_method_online_banking)
            "POINT" -> text(context, R.string.payment_method_point)
            else -> paymentMethod ?: ""
        }
    }

    /**
     * The partner screens show the same labels as renderPaymentMethod.
     */
    @JvmStatic
    fun renderPaymentMethodForPartner(paymentMethod: String?, context: Context?): String =
        renderPaymentMethod(paymentMethod, context)

    /**
     * isPaid alone picks between the paid and the unpaid label.
     */
    @JvmStatic
    fun renderPaymentStatus(paymentMethod: String?, isPaid: Boolean, context: Context?): String =
        text(context, if (isPaid) R.string.general_paid else R.string.payment_status_unpaid)

    /**
     * Label of a partner order payment status filter value; "" is the "all" entry.
     */
    @JvmStatic
    fun parseOrderPaymentStatus(status: String?, context: Context?): String {
        // null and "" both give the "all" label; any other unknown status is returned as it is.
        return when (status) {
            "", null -> text(context, R.string.text_all_only)
            "PAID" -> text(context, R.string.general_paid)
            "UNPAID" -> text(context, R.string.payment_status_unpaid)
            "PARTIAL" -> text(context, R.string.payment_status_partial)
            else -> status
        }
    }

    /**
     * Label of a partner order delivery status; "" is the "all" entry.
     */
    @JvmStatic
    fun parseDeliveryStatus(status: String?, context: Context?): String {
        // The same rules apply: null or "" gives "all", and an unlisted code is shown as it is.
        return when (status) {
            "", null -> text(context, R.string.text_all_only)
            "PENDING" -> text(context, R.string.order_status_pending)
            "TO_SHIP" -> text(context, R.string.order_status_to_confirm)
            "WAITING_FOR_PICKUP" -> text(context, R.string.order_status_pickup_pending)
            "IN_CANCEL" -> text(context, R.string.order_status_process_pending)
            "SHIPPED" -> text(context, R.string.order_status_shipped)
            "DELIVERED" -> text(context, R.string.order_status_delivered)
            "CANCELLED" -> text(context, R.string.order_status_cancel)
            "RETURNED" -> text(context, R.string.order_status_returned)
            else -> status
        }
    }

    /**
     * Label of a partner order approval status; "" is the "all" entry.
     */
    @JvmStatic
    fun parseApprovalStatus(status: String?, context: Context?): String {
        // Only three approval codes have labels; null or "" gives "all", and any other code is
        // returned as it is.
        return when (status) {
            "", null -> text(context, R.string.text_all_only)
            "PENDING" -> text(context, R.string.partner_order_pending)
            "APPROVED" -> text(context, R.string.partner_order_approved)
            "REJECTED" -> text(context, R.string.partner_order_rejected)
            else -> status
        }
    }

    /**
     * Why an item can't be ordered again.
     */
    @JvmStatic
    fun parseItemError(errorCode: String?, context: Context?): String {
        // An unknown or null code gives the generic error text, never the code itself; a missing
        // item and a deleted item share one message.
        return when (errorCode) {
            "OUT_OF_STOCK" -> text(context, R.string.product_out_of_stock)
            "ITEM_NOT_FOUND", "ITEM_DELETED" -> text(context, R.string.shopping_cart_checkout_item_error_item_not_found)
            else -> text(context, R.string.error_toast_something_went_wrong)
        }
    }

    /**
     * Status of a delivery (Constants.OrderDeliveryStatus).
     */
    @JvmStatic
    fun renderDeliveryStatus(status: String?, context: Context?): String {
        // An unlisted status is shown as it is, and null gives "".
        return when (status) {
            Constants.OrderDeliveryStatus.PICKUP_PENDING -> text(context, R.string.order_status_pickup_pending)
            Constants.OrderDeliveryStatus.PICKED_UP -> text(context, R.string.delivery_status_picked_up)
            Constants.OrderDeliveryStatus.DEPARTURE -> text(context, R.string.delivery_status_departure)
            Constants.OrderDeliveryStatus.ARRIVED -> text(context, R.string.delivery_status_arrived)
            Constants.OrderDeliveryStatus.SHIPPING -> text(context, R.string.filter_shipping)
            Constants.OrderDeliveryStatus.ON_HOLD -> text(context, R.string.delivery_status_on_hold)
            Constants.OrderDeliveryStatus.DELIVERED -> text(context, R.string.delivery_status_delivered)
            Constants.OrderDeliveryStatus.CANCELLED -> text(context, R.string.filter_cancelled)
            Constants.OrderDeliveryStatus.ON_RETURN -> text(context, R.string.delivery_status_on_return)
            Constants.OrderDeliveryStatus.RETURNED -> text(context, R.string.order_status_returned)
            else -> status ?: ""
        }
    }

    /**
     * Name of a shipping provider (Constants.OrderDeliveryMethod); an unknown one is shown as it is.
     */
    @JvmStatic
    fun getProviderNameLocalized(context: Context?, providerName: String?): String {
        // Known carriers get fixed names that are not translated, and the three variants of one
        // carrier share a name; the context is used only for the self-delivery and "others"
        // labels.
        return when (providerName) {
            Constants.OrderDeliveryMethod.GHN -> "Giao Hàng Nhanh"
            Constants.OrderDeliveryMethod.GHTK -> "Giao Hàng Tiết Kiệm"
            Constants.OrderDeliveryMethod.VNPOST -> "VNPost"
            Constants.OrderDeliveryMethod.AHAMOVE, Constants.OrderDeliveryMethod.AHAMOVE_BIKE,
            Constants.OrderDeliveryMethod.AHAMOVE_TRUCK -> "Ahamove"
            Constants.OrderDeliveryMethod.TIKI -> "Tiki"
            Constants.OrderDeliveryMethod.JT_EXPRESS -> "J&T Express"
            Constants.OrderDeliveryMethod.VIETTEL_POST -> "Viettel Post"
            Constants.OrderDeliveryMethod.SELF_DELIVERY -> text(context, R.string.shop_self_delivery)
            Constants.OrderDeliveryMethod.OTHERS -> text(context, R.string.delivery_provider_others)
            else -> providerName ?: ""
        }
    }

    /**
     * Partner screens use the same carrier names.
     */
    @JvmStatic
    fun getPartnerProviderNameLocalized(context: Context?, providerName: String?): String =
        getProviderNameLocalized(context, providerName)

    /**
     * The order's delivery-by code is looked up in the same carrier table.
     */
    @JvmStatic
    fun renderOrderDeliveryMethod(deliveryBy: String?, context: Context?): String =
        getProviderNameLocalized(context, deliveryBy)

    /**
     * Name of a VNPost service code (Constants.VNPostServiceName); an unknown one as it is.
     */
    @JvmStatic
    fun renderVNPostServiceName(serviceName: String?, context: Context?): String {
        // An unknown service code is shown as it is, and null gives "".
        return when (serviceName) {
            Constants.VNPostServiceName.FAST -> text(context, R.string.vnpost_service_fast)
            Constants.VNPostServiceName.INSTANT -> text(context, R.string.vnpost_service_instant)
            Constants.VNPostServiceName.STANDARD -> text(context, R.string.vnpost_service_standard)
            Constants.VNPostServiceName.ECONOMY -> text(context, R.string.vnpost_service_economy)
            else -> serviceName ?: ""
        }
    }

    @JvmStatic
    fun renderVNPostServiceDescription(serviceName: String?, context: Context?): String {
        // An unknown or null code gives "", unlike the name lookup above, so no description is
        // shown for it.
        return when (serviceName) {
            Constants.VNPostServiceName.FAST -> text(context, R.string.vnpost_service_fast_description)
            Constants.VNPostServiceName.INSTANT -> text(context, R.string.vnpost_service_instant_description)
            Constants.VNPostServiceName.STANDARD -> text(context, R.string.vnpost_service_standard_description)
            Constants.VNPostServiceName.ECONOMY -> text(context, R.string.vnpost_service_economy_description)
            else -> ""
        }
    }
}
