/*
 * Keeps server-provided translation strings up to date for a shop's selected language and its
 * store language. downloadAndUpdateResources compares each language's supplied translation date
 * with the date cached under LIST_DYNAMIC_RESOURCE_STRING_DATE, which getLastTranslationDate
 * reads. It downloads a JSON string table only for languages whose dates differ, and zips those
 * downloads. Non-empty tables go to Restring and saveLastTranslateDate writes their dates back, so
 * a later call with the same dates downloads nothing. The selected language then becomes the
 * Restring locale and a ChangeLanguageEvent is posted.
 */
package agc.com.utils;

import agc.com.rest.GoSellApi;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.model.event.ChangeLanguageEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dev.b3nedikt.restring.Restring;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ResourceManager {
    /**
     * Pairs a server language key with the translation date the caller received for it; a date
     * equal to the cached one means no download is needed.
     */
    public static class ResourceData {
        String lastTranslateDate = "";
        String serverLangKey;

        public ResourceData(String serverLangKey, String lastTranslateDate) {
            this.serverLangKey = serverLangKey;
            this.lastTranslateDate = lastTranslateDate;
        }
    }

    /**
     * Either argument may be null; with a null selected argument no locale is set and no language
     * event is posted on the success path.
     */
    public static void downloadAndUpdateResources(long shopId, ResourceData selectedResData, ResourceData storeResData) {
        boolean isSelectedNeedDownload = false;
        boolean isStoreNeedDownload = false;
        ArrayList<Single<HashMap<String, CharSequence>>> listTasks = new ArrayList<>();
        if (selectedResData != null) {
            String savedLastTransDate = getLastTranslationDate(selectedResData.serverLangKey);
            // A null supplied date always forces a download; otherwise it must equal the cached
            // date exactly, so supplied "B" against cached "A", or against "" when nothing is
            // cached, queues a download.
            if (selectedResData.lastTranslateDate == null || !selectedResData.lastTranslateDate.equals(savedLastTransDate)) {
                listTasks.add(downloadResource(shopId, selectedResData.serverLangKey));
                isSelectedNeedDownload = true;
            }
        }
        // The store language is only checked when it differs from the selected one, so the same
        // file is never queued twice.
        if (storeResData != null && (selectedResData == null || !selectedResData.serverLangKey.equals(storeResData.serverLangKey))) {
            String savedLastTransDate = getLastTranslationDate(storeResData.serverLangKey);
            if (storeResData.lastTranslateDate == null || !storeResData.lastTranslateDate.equals(savedLastTransDate)) {
                listTasks.add(downloadResource(shopId, storeResData.serverLangKey));
                isStoreNeedDownload = true;
            }
        }
        // Nothing is outdated, so the network is skipped and the selected locale is applied and
        // announced straight away.
        if (listTasks.isEmpty()) {
            if (selectedResData != null) {
                Restring.setLocale(new Locale(StringUtils.isoLang2AndroidLang(selectedResData.serverLangKey)));
                EventBus.getDefault().post(new ChangeLanguageEvent(selectedResData.serverLangKey));
            }
            return;
        }

        boolean finalIsSelectedNeedDownload = isSelectedNeedDownload;
        boolean finalIsStoreNeedDownload = isStoreNeedDownload;
        Single.zip(listTasks, values -> {
            // Results follow the order the tasks were added: selected language first, then store language
            HashMap<String, CharSequence> selectedMap = null;
            HashMap<String, CharSequence> storeMap = null;
            if (values != null) {
                // Two results mean both flags were set, so index 0 is the selected table and index
                // 1 the store table; with one result the flags tell which language it belongs to.
                if (values.length > 1) {
                    selectedMap = (HashMap<String, CharSequence>) values[0];
                    storeMap = (HashMap<String, CharSequence>) values[1];
                } else if (values.length > 0) {
                    if (finalIsSelectedNeedDownload) {
                        selectedMap = (HashMap<String, CharSequence>) values[0];
                    } else if (finalIsStoreNeedDownload) {
                        storeMap = (HashMap<String, CharSequence>) values[0];
                    }
                }
            }
            // langMaps accumulates: store strings go in first, then selected strings overwrite
            // matching keys, so the selected locale also receives store keys its own table lacks.
            // Example: store has {a, b} and selected has {a}; the selected locale gets a from its
            // own table and b from the store table.
            HashMap<String, CharSequence> langMaps = new HashMap<>();
            if (storeMap != null && storeResData != null) {
                // A failed download or parse yields an empty table, so its date is not saved and
                // the next call retries that language.
                if (!storeMap.isEmpty()) {
                    saveLastTranslateDate(storeResData);
                    langMaps.putAll(storeMap);
                    Restring.putStrings(new Locale(StringUtils.isoLang2AndroidLang(storeResData.serverLangKey)), langMaps);
                }
            }
            if (selectedMap != null && selectedResData != null) {
                if (!selectedMap.isEmpty()) {
                    saveLastTranslateDate(selectedResData);
                    langMaps.putAll(selectedMap);
                    Restring.putStrings(new Locale(StringUtils.isoLang2AndroidLang(selectedResData.serverLangKey)), langMaps);
                }
            }
            return true;
        }).subscribeOn(Schedulers.newThread())
                .onErrorReturn(e -> false)
                .subscribe(aBoolean -> {
                    // Runs both on success and when onErrorReturn has turned a failure into false,
                    // because the boolean is not inspected.
                    if (selectedResData != null) {
                        Restring.setLocale(new Locale(StringUtils.isoLang2AndroidLang(selectedResData.serverLangKey)));
                        EventBus.getDefault().post(new ChangeLanguageEvent(selectedResData.serverLangKey));
                    }
                },
                e -> {
                    EventBus.getDefault().post(new ChangeLanguageEvent(""));
                });
    }

    /**
     * Case-insensitive, so "vn" and "VN" give "vi"; anything else, including null, gives "en".
     */
    public static String parseStoreCountry2LangKey(String storeIsoCountry) {
        if (storeIsoCountry != null && storeIsoCountry.equalsIgnoreCase("VN")) {
            return "vi";
        }
        return "en";
    }

    /**
     * Turns each HTML-escaped ampersand back into a plain "&" before the text is parsed as JSON.
     */
    private static String replaceSpecialCharacters(String text) {
        return text.replaceAll("&amp;", "&");
    }

    /**
     * Gson builds a HashMap of String values, which is returned under the CharSequence-valued type
     * through generic erasure; if Gson throws, an empty map is returned instead.
     */
    public static HashMap<String, CharSequence> parseString2HashMap(String text) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(text, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
        }
        return new HashMap<>();
    }

    private static Single<HashMap<String, CharSequence>> downloadResource(long shopId, String langCode) {
        // The name combines prefix, language and shop, e.g. langCode "vi" and shopId 42 give
        // android_vi_42.json.
        String fileName = "android_" + langCode + "_" + shopId + ".json";
        String fileUrl = "https://cdn.example/" + fileName;
        // Any failure in the request, the ampersand replacement or parsing becomes an empty map,
        // so one failed language does not fail the whole zip.
        return GoSellApi.getGoSellService().downloadJsonResourceFile(fileUrl)
                .map(responseBody -> {
                    String respStr = responseBody.body();
                    String parsedRespStr = replaceSpecialCharacters(respStr);
                    return parseString2HashMap(parsedRespStr);
                }).onErrorReturn(throwable -> new HashMap<>());
    }

    /**
     * Read-merge-write of the cached JSON map from language key to date; only this language's
     * entry is replaced, and other languages' dates are kept.
     */
    private static void saveLastTranslateDate(ResourceData resData) {
        //The last translation string date
        String listLastTranslateStrDateStr = GoSellCacheHelper.getGoSellCache().getString("LIST_DYNAMIC_RESOURCE_STRING_DATE");
        Type listType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> listLastTransStrDate = new HashMap<>();
        try {
            Gson gson = new Gson();
            listLastTransStrDate.putAll(gson.fromJson(listLastTranslateStrDateStr, listType));
        } catch (Exception e) {
            LogUtils.e(Objects.requireNonNull(e.getMessage()));
        } finally {
            // Done in finally so this language's date is written even when the cached JSON cannot
            // be merged, in which case the map holds just this entry.
            listLastTransStrDate.put(resData.serverLangKey, resData.lastTranslateDate);
            GoSellCacheHelper.getGoSellCache().putString("LIST_DYNAMIC_RESOURCE_STRING_DATE", new Gson().toJson(listLastTransStrDate));
        }
    }

    /**
     * Returns "" when the key is absent from the cached map, so any non-empty supplied date then
     * counts as outdated.
     */
    public static String getLastTranslationDate(String langKey) {
        //The last translation string date
        String listLastTranslateStrDateStr = GoSellCacheHelper.getGoSellCache().getString("LIST_DYNAMIC_RESOURCE_STRING_DATE");
        Type listType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> listLastTransStrDate;
        try {
            Gson gson = new Gson();
            listLastTransStrDate = gson.fromJson(listLastTranslateStrDateStr, listType);
            if (listLastTransStrDate.containsKey(langKey)) {
                return listLastTransStrDate.get(langKey);
            }
        } catch (Exception e) {
            LogUtils.e(Objects.requireNonNull(e.getMessage()));
        }
        return "";
    }
}
