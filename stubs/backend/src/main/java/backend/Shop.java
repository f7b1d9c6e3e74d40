/*
 * Stand-in for the shop's backend: the sample shop itself. It keeps the data of data/*.json in memory,
 * answers from it, and records what the app posts (accounts and logins, cart lines, checkouts and
 * orders, addresses and profile, reviews, bookings, read/deleted notifications) so that a later GET
 * shows it. Business rules only where the handlers' comments name them (e.g. the cart add and a reorder check the branch's stock).
 * Everything is lost when the program stops.
 */
package backend;

import backend.ShopBackend.Call;
import backend.ShopBackend.Handler;
import backend.ShopBackend.Reply;
import backend.ShopBackend.Tokens;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Collator;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Shop {

    /** Answers by method name (short, or "Service.method" where the short name is ambiguous). */
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Every top-level key of data/*.json: method answers by name, plus the shop's records. */
    private final Map<String, JsonElement> data = new TreeMap<>();

    private final JsonArray products;
    private final JsonArray collections;
    private final JsonArray menuItems;
    private final JsonArray branches;
    private final JsonArray reviews;
    private final JsonArray orders;
    private final JsonArray bookings;
    private final JsonArray notifications;
    /** Accounts: {"login", "mobile", "password", "user" (GoSellUser), "profile" (CustomerProfileModel)}. */
    private final JsonArray accounts;
    /** Every user the app has a token for, guests included, by id (GoSellUser, without tokens). */
    private final Map<Long, JsonObject> users = new HashMap<>();
    /** Product cart lines by user id: itemId, modelId, branchId, quantity, selected, giftType, bxgyId. */
    private final Map<Long, List<JsonObject>> carts = new HashMap<>();
    /** Customer profiles of users without an account profile (guests, new accounts), by user id. */
    private final Map<Long, JsonObject> profiles = new HashMap<>();
    /** Service booking cart lines by user id. */
    private final Map<Long, List<JsonObject>> bookingCarts = new HashMap<>();
    /** Files the app uploaded (General.uploadFiles), by their path under images/uploads/. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Checkouts in progress by bcOrderGroupId: the lines, the user and what the app chose. */
    private final Map<String, JsonObject> checkouts = new LinkedHashMap<>();
    /** Checkout sessions cancelled (a payment that failed or was given up), for the order complete screen. */
    private final Map<String, JsonObject> cancelledCheckouts = new HashMap<>();
    private final String currency;
    private final String base;
    private long nextId = 800000;
    /** Activation codes sent, by user id, and password reset codes sent, with their accounts. */
    private final Map<Long, String> activationCodes = new HashMap<>();
    private final Map<String, JsonObject> resetCodes = new HashMap<>();
    private static final java.util.Random CODES = new java.util.Random();
    private static final Map<String, String> codesSent = new java.util.concurrent.ConcurrentHashMap<>();

    Shop(File dataDir, String base) throws IOException {
        this.base = base;
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        Arrays.sort(files);
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("${BASE}", base);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (!e.getKey().startsWith("_")) data.put(e.getKey(), e.getValue());
            }
        }
        products = array("products");
        collections = array("collections");
        menuItems = array("menuItems");
        branches = array("getBranches");
        reviews = array("reviews");
        orders = array("orders");
        bookings = array("bookings");
        notifications = array("notifications");
        accounts = array("accounts");
        currency = str(data.get("getStoreCurrencyAndCountryProfile").getAsJsonObject(), "currencyCode");
        for (JsonElement a : accounts) {
            JsonObject user = a.getAsJsonObject().getAsJsonObject("user");
            users.put(lng(user, "id"), user);
        }
        for (JsonElement o : orders) {
            JsonObject order = o.getAsJsonObject();
            for (JsonElement item : order.getAsJsonArray("orderItems")) fillOrderItem(item.getAsJsonObject());
        }
        registerAccountHandlers();
        registerCatalogHandlers();
        registerCartHandlers();
        registerCheckoutAndOrderHandlers();
        registerCustomerHandlers();
        registerBookingHandlers();
        registerNotificationHandlers();
        registerPartnerOrderHandlers();
    }

    /** The shop's web storefront address in its mobile config (the shop owner's setting). */
    synchronized void openStorefront(String url) {
        data.get("getMobileThemeConfigs").getAsJsonObject().addProperty("newThemeEngineUrl", url);
    }

    /** The shop owner sets no custom home theme: the active theme answers as for such a shop, with no components. */
    synchronized void dropHomeTheme() {
        data.put("requestTheme", new JsonArray());
    }

    // ---------------------------------------------------------------------------------------------
    // dispatch

    synchronized Reply answer(Call c) throws Exception {
        Handler h = handlers.get(c.route.id);
        if (h == null) h = handlers.get(c.route.shortName());
        if (h != null) {
            Object out;
            try {
                out = h.handle(c);
            } catch (Unauthorized e) {
                return Reply.error(401, "error.unauthorized");
            }
            if (out instanceof Reply) return (Reply) out;
            if (out instanceof JsonElement) return fromData(c, (JsonElement) out);
            if (out instanceof String) return new Reply(200, (String) out);
        }
        JsonElement stored = data.get(c.route.id);
        if (stored == null) stored = data.get(c.route.shortName());
        if (stored != null) return fromData(c, stored);
        switch (c.route.kind) {
            case "list":
                return new Reply(200, "[]").header("X-Total-Count", "0");
            case "object":
                return new Reply(200, "{}");
            case "false":
                return new Reply(200, "false");
            case "zero":
                return new Reply(200, "0");
            default:
                return new Reply(200, "");
        }
    }

    /** A stored answer as the method reads it: text methods get the JSON as text, lists are paged. */
    private Reply fromData(Call c, JsonElement e) {
        if (c.route.kind.equals("text")) {
            return new Reply(200, e.isJsonPrimitive() ? e.getAsString() : ShopBackend.GSON.toJson(e));
        }
        if (e.isJsonArray() && c.query.containsKey("size")) return page(e.getAsJsonArray(), c);
        Reply r = new Reply(200, ShopBackend.GSON.toJson(e));
        if (e.isJsonArray()) r.header("X-Total-Count", String.valueOf(e.getAsJsonArray().size()));
        return r;
    }

    private static Reply page(JsonArray all, Call c) {
        int size = (int) Math.max(1, c.qLong("size", all.size() == 0 ? 1 : all.size()));
        int page = (int) Math.max(0, c.qLong("page", 0));
        JsonArray out = new JsonArray();
        for (int i = page * size; i < all.size() && i < (page + 1) * size; i++) out.add(all.get(i));
        return new Reply(200, ShopBackend.GSON.toJson(out)).header("X-Total-Count", String.valueOf(all.size()));
    }

    private void on(String name, Handler h) {
        handlers.put(name, h);
    }

    // ---------------------------------------------------------------------------------------------
    // accounts, tokens, guests

    private void registerAccountHandlers() {
        on("refreshToken", this::refresh);
        on("forceRefreshToken", this::refresh);
        on("createNewPreActivateUser", c -> {
            JsonObject guest = data.get("guestUser").getAsJsonObject().deepCopy();
            long id = nextId++;
            guest.addProperty("id", id);
            guest.addProperty("locationCode", c.var("location").toUpperCase(Locale.ROOT));
            guest.addProperty("langKey", c.var("langKey"));
            users.put(id, guest);
            return withTokens(guest, false);
        });
        on("createNewPreActivateUserSync", handlers.get("createNewPreActivateUser"));
        on("loginEmail", c -> {
            JsonObject b = c.jsonObject();
            JsonObject account = findAccount(str(b, "username"), null);
            return login(account, str(b, "password"));
        });
        on("loginByPhone", c -> {
            JsonObject b = c.jsonObject();
            JsonObject account = findAccount(null, b.getAsJsonObject("mobile"));
            return login(account, str(b, "password"));
        });
        on("socialLogin", c -> {
            // Any provider token logs in the sample customer.
            JsonObject account = accounts.get(0).getAsJsonObject();
            return withTokens(account.getAsJsonObject("user"), true);
        });
        on("registerAccount", this::register);
        on("registerAccountByPhone", this::register);
        on("requestActivate", c -> {
            JsonObject user = users.get(c.qLong("userId", userId(c)));
            String code = user == null ? null : activationCodes.get(lng(user, "id"));
            if (code == null || !code.equals(c.q("key"))) return Reply.error(400, "error.activationCode.invalid");
            activationCodes.remove(lng(user, "id"));
            return withTokens(user, true);
        });
        on("requestResendCode", c -> {
            JsonObject user = users.get(c.qLong("userId", userId(c)));
            if (user == null || !activationCodes.containsKey(lng(user, "id"))) return Reply.error(400, "error.user.notFound");
            activationCodes.put(lng(user, "id"), sendCode(user.has("email") ? str(user, "email") : str(user.getAsJsonObject("mobile"), "phoneNumber")));
            return "";
        });
        on("requestForgotPasswordWithEmailAccount", c -> forgotPassword(findAccount(str(c.jsonObject(), "email"), null), str(c.jsonObject(), "email")));
        on("requestForgotPasswordWithPhoneAccount", c -> forgotPassword(findAccount(null, c.jsonObject()), str(c.jsonObject(), "phoneNumber")));
        on("finishResetPassword", c -> {
            JsonObject b = c.jsonObject();
            JsonObject account = resetCodes.remove(str(b, "key"));
            if (account == null) return Reply.error(400, "error.resetKey.invalid");
            if (b.has("newPassword")) account.addProperty("password", str(b, "newPassword"));
            return withTokens(account.getAsJsonObject("user"), true);
        });
        on("getCurrentUserProfile", c -> {
            JsonObject user = users.get(userId(c));
            return user == null ? Reply.error(401, "error.unauthorized") : user;
        });
        on("Social.getProfileInfo", c -> {
            JsonObject user = users.get(c.varLong("id"));
            return user == null ? Reply.error(404, "error.user.notFound") : user;
        });
        on("Market.getUserById", handlers.get("Social.getProfileInfo"));
        on("updateUserInfo", c -> {
            JsonObject user = users.get(userId(c));
            if (user == null) return Reply.error(401, "error.unauthorized");
            String email = str(c.jsonObject(), "email");
            for (JsonObject other : users.values()) {
                if (!email.isEmpty() && other != user && email.equalsIgnoreCase(str(other, "email"))) {
                    return Reply.error(409, "error.emailexists");  // another account has this email
                }
            }
            for (Map.Entry<String, JsonElement> e : c.jsonObject().entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("password")) user.add(e.getKey(), e.getValue());
            }
            return user;
        });
        on("updateUserLang", c -> {
            JsonObject user = users.get(userId(c));
            if (user != null && c.q("langKey") != null) user.addProperty("langKey", c.q("langKey"));
            return "";
        });
        on("updateUserLocation", c -> {
            JsonObject user = users.get(userId(c));
            if (user != null && c.q("locationCode") != null) user.addProperty("locationCode", c.q("locationCode"));
            return "";
        });
        on("deleteAccount", c -> {
            long id = userId(c);
            for (int i = 0; i < accounts.size(); i++) {
                if (lng(accounts.get(i).getAsJsonObject().getAsJsonObject("user"), "id") == id) accounts.remove(i);
            }
            users.remove(id);
            return "";
        });
    }

    private Object refresh(Call c) {
        JsonObject claims = Tokens.claims(str(c.jsonObject(), "refreshToken"));
        if (claims == null) return Reply.error(401, "error.refreshToken.invalid");
        long id = lng(claims, "uid");
        JsonObject user = users.get(id);
        if (user == null) {
            // A token issued before this server started: the user comes back as a guest.
            user = data.get("guestUser").getAsJsonObject().deepCopy();
            user.addProperty("id", id);
            users.put(id, user);
        }
        return withTokens(user, "ROLE_USER".equals(str(claims, "auth")));
    }

    private Object login(JsonObject account, String password) {
        if (account == null || !str(account, "password").equals(password)) return Reply.error(401, "error.login.invalid");
        return withTokens(account.getAsJsonObject("user"), true);
    }

    private Object register(Call c) {
        JsonObject b = c.jsonObject();
        String login = str(b, "email").isEmpty() ? null : str(b, "email");
        JsonObject mobile = b.has("mobile") ? b.getAsJsonObject("mobile") : null;
        if (findAccount(login, mobile) != null) return Reply.error(409, "error.userexists");
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("displayName", str(b, "displayName"));
        if (login != null) user.addProperty("email", login);
        if (mobile != null) user.add("mobile", mobile);
        user.addProperty("langKey", str(b, "langKey").isEmpty() ? "vi" : str(b, "langKey"));
        user.addProperty("locationCode", str(b, "locationCode"));
        if (b.has("dateOfBirth")) user.add("dateOfBirth", b.get("dateOfBirth"));
        JsonObject account = new JsonObject();
        if (login != null) account.addProperty("login", login);
        if (mobile != null) account.add("mobile", mobile);
        account.addProperty("password", str(b, "password"));
        account.add("user", user);
        accounts.add(account);
        users.put(lng(user, "id"), user);
        activationCodes.put(lng(user, "id"), sendCode(login != null ? login : str(mobile, "phoneNumber")));
        return withTokens(user, true);
    }

    private Object forgotPassword(JsonObject account, String to) {
        if (account == null) return Reply.error(404, "error.user.notFound");
        resetCodes.values().removeIf(a -> a == account);
        resetCodes.put(sendCode(to), account);
        return "";
    }

    /** The code the shop mails or texts: printed on the console, where the user of this stand-in reads it. */
    private static String sendCode(String to) {
        String code = String.format(Locale.ROOT, "%06d", CODES.nextInt(1000000));
        codesSent.put(to, code);
        System.out.println("Code for " + to + ": " + code);
        System.out.flush();
        return code;
    }

    static String codeSentTo(String to) {
        return codesSent.get(to);
    }

    private JsonObject findAccount(String login, JsonObject mobile) {
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (login != null && login.equalsIgnoreCase(str(a, "login"))) return a;
            if (mobile != null && a.has("mobile") && digits(str(mobile, "phoneNumber")).endsWith(digits(str(a.getAsJsonObject("mobile"), "phoneNumber")).replaceFirst("^0", ""))) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject withTokens(JsonObject user, boolean loggedIn) {
        JsonObject u = user.deepCopy();
        long id = lng(user, "id");
        u.addProperty("accessToken", Tokens.make(id, loggedIn, "access"));
        u.addProperty("refreshToken", Tokens.make(id, loggedIn, "refresh"));
        u.addProperty("logged", loggedIn);
        return u;
    }

    /** The id in the request's token; 0 without one. A token this server never issued, or an expired one, is refused. */
    private long userId(Call c) {
        JsonObject claims = c.claims();
        if (claims == null) return 0;
        if (!c.authorization.endsWith(".stand-in") || lng(claims, "exp") < System.currentTimeMillis() / 1000
                || !users.containsKey(lng(claims, "uid"))) {
            throw new Unauthorized();
        }
        return lng(claims, "uid");
    }

    /** A request whose token the server refuses: answered 401, so the app refreshes its token. */
    private static final class Unauthorized extends RuntimeException {
    }

    private JsonObject accountOf(long userId) {
        for (JsonElement e : accounts) {
            if (lng(e.getAsJsonObject().getAsJsonObject("user"), "id") == userId) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // catalog: products, services, collections, menus, reviews

    private void registerCatalogHandlers() {
        // every storefront/{storeId}/items... list: itemType, isPromotion, collectionId, sort, page, size
        on("getHomePromotionItems", this::storefrontItems);
        on("getLatestServices", this::storefrontItems);
        on("getDiscountProducts", this::storefrontItems);
        on("getTopNewProducts", this::storefrontItems);
        on("getLatestProducts", this::storefrontItems);
        on("getItemsInsideMenuAll", this::storefrontItems);
        on("getItemsInsideCollection", this::storefrontItems);
        on("getListRedeemItem", c -> page(new JsonArray(), c));
        on("getItemDetails", c -> {
            JsonObject p = product(c.varLong("itemId"));
            return p == null ? Reply.error(404, "error.item.notFound") : p;
        });
        on("Market.getProductDetail", c -> {
            JsonObject p = product(c.varLong("id"));
            return p == null ? Reply.error(404, "error.item.notFound") : p;
        });
        on("Test.getServiceDetail", c -> firstOfType("SERVICE"));
        // A product in no flash-sale campaign has no campaign to answer.
        on("checkProductFlashSale", c -> {
            JsonObject p = product(c.varLong("productId"));
            return p != null && p.has("flashSale") && p.get("flashSale").getAsBoolean() ? null : new ShopBackend.Reply(204, "");
        });
        on("getConversionUnitItems", c -> listField(product(c.varLong("itemId")), "conversionUnits"));
        // The product's wholesale tiers that apply to the customer asked about (by segment); none for a guest.
        on("getWholesalePricingForProduct", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : listField(product(c.varLong("itemId")), "wholesalePricing")) {
                JsonObject tier = e.getAsJsonObject();
                if (forCustomer(tier, c.qLong("userId", 0))) out.add(obj("id", lng(tier, "id"), "minQuantity", lng(tier, "minQuantity"), "price", num(tier, "price")));
            }
            return out;
        });
        on("getProductCollectionName", c -> {
            JsonArray out = new JsonArray();
            JsonObject p = product(c.varLong("productId"));
            for (JsonElement id : listField(p, "collectionIds")) {
                JsonObject col = collection(id.getAsLong());
                if (col != null) out.add(obj("collectionId", lng(col, "collectionId"), "collectionName", str(col, "name")));
            }
            return out;
        });
        on("getSimilarItems", c -> similar(c, c.varLong("itemId"), "BUSINESS_PRODUCT"));
        on("getSimilarServiceItems", c -> similar(c, c.varLong("itemId"), "SERVICE"));
        on("getRelatedProducts", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : similarItems(c.varLong("itemId"), "BUSINESS_PRODUCT")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("productId", lng(p, "id"));
                r.addProperty("name", str(p, "name"));
                r.addProperty("image", imageUrl(p));
                r.addProperty("priceNew", num(p, "newPrice"));
                r.addProperty("priceOriginal", num(p, "unitPrice"));
                r.addProperty("discount", num(p, "discount"));
                r.addProperty("currency", currency);
                r.addProperty("status", str(p, "status"));
                r.addProperty("unit", str(p, "conversionUnitName"));
                r.addProperty("totalRemainingInStock", stock(p, null, 0));
                r.addProperty("isShowOutOfStock", true);
                r.addProperty("enabledListing", true);
                out.add(r);
            }
            return obj("code", 200, "message", "OK", "data", out);
        });
        on("searchPSAD", c -> search(c, null));
        on("GoSell.searchPAD", c -> search(c, "BUSINESS_PRODUCT"));
        on("getSuggestions", c -> search(c, null));
        on("searchProductByBarCode", c -> {
            // SearchProductModel: the product whose barcode is the keyword, and the product model whose key
            // ("itemId-modelId", what the app makes of a product QR code) is the keyword.
            JsonArray out = new JsonArray();
            String code = c.q("keyword") != null ? c.q("keyword") : "";
            long branchId = ShopBackend.parseLong(c.q("branchId"), 0);
            for (JsonElement e : products) {
                JsonObject p = e.getAsJsonObject();
                if (code.equals(str(p, "barcode"))) out.add(scannedModel(p, null, code, branchId));
                for (JsonElement v : listField(p, "lstVariations")) {
                    if (code.equals(lng(p, "id") + "-" + lng(v.getAsJsonObject(), "id"))) out.add(scannedModel(p, v.getAsJsonObject(), code, branchId));
                }
            }
            return out;
        });
        on("getPageIdContentHTML", c -> page(c.var("pageId"), "content"));
        on("getPageIdContentHTMLNewThemeEngine", c -> page(c.var("pageId"), "rawContent"));
        on("getPageUrlContentHTML", c -> page(c.q("url"), "content"));
        on("suggestSearch", c -> {
            String keyword = c.q("keyword") != null ? c.q("keyword").trim().toLowerCase(Locale.ROOT) : "";
            JsonArray out = new JsonArray();
            for (JsonElement e : data.get("suggestSearch").getAsJsonArray()) {
                if (str(e.getAsJsonObject(), "keyword").contains(keyword)) out.add(e);
            }
            return obj("keywords", out);
        });
        on("getCollectionDetail", c -> {
            JsonObject col = collection(c.varLong("collectionId"));
            return col == null ? Reply.error(404, "error.collection.notFound") : col;
        });
        on("getCollectionConfig", c -> {
            JsonObject col = collection(c.varLong("collectionId"));
            JsonObject config = data.get("collectionConfig").getAsJsonObject().deepCopy();
            if (col != null) config.addProperty("name", str(col, "name"));
            // the shop's active branches, beside the filter options, for the branch filter
            JsonArray shopBranches = new JsonArray();
            for (JsonElement e : branches) {
                JsonObject b = e.getAsJsonObject();
                if ("ACTIVE".equals(str(b, "branchStatus"))) shopBranches.add(obj("id", lng(b, "id"), "name", str(b, "name")));
            }
            config.add("branches", shopBranches);
            return config;
        });
        on("getCollectionItems", c -> {
            JsonObject f = c.jsonObject();
            long collectionId = c.varLong("collectionId");
            // A collection holds items of its own type (a service collection its services), whatever type the app asks for.
            JsonObject col = collection(collectionId);
            String itemType = col != null && !str(col, "itemType").isEmpty() ? str(col, "itemType") : str(f, "itemType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : products) {
                JsonObject p = e.getAsJsonObject();
                if (!inCollection(p, collectionId)) continue;
                if (!itemType.isEmpty() && !itemType.equals(str(p, "itemType"))) continue;
                if (f.has("priceFrom") && !f.get("priceFrom").isJsonNull() && num(p, "newPrice") < f.get("priceFrom").getAsDouble()) continue;
                if (f.has("priceTo") && !f.get("priceTo").isJsonNull() && num(p, "newPrice") > f.get("priceTo").getAsDouble()) continue;
                // promotions: any of those chosen (DISCOUNT = a new price below the unit price); branches: in stock at any of them
                if (listField(f, "promotions").size() > 0 && !(listField(f, "promotions").contains(new JsonPrimitive("DISCOUNT")) && num(p, "newPrice") < num(p, "unitPrice"))) continue;
                boolean inStock = listField(f, "branchIds").size() == 0;
                for (JsonElement b : listField(f, "branchIds")) inStock |= stock(p, null, b.getAsLong()) > 0;
                if (!inStock) continue;
                list.add(p);
            }
            sortByOption(list, str(f, "sort"));
            return page(toArray(list), c);
        });
        on("getSellerMenus", c -> data.get("sellerMenus"));
        on("getCollapsibleMenuItems", c -> menuItemsOf(c.varLong("menuId")));
        on("getCurrentHeaderMenu", c -> menuItemsOf(lng(data.get("sellerMenus").getAsJsonArray().get(0).getAsJsonObject(), "id")));
        on("getAllStoreMenus", c -> {
            // MenuModel: the menu's collection items, each with its first products.
            JsonArray out = new JsonArray();
            for (JsonElement e : menuItemsOf(c.varLong("menuId"))) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                if (!m.has("collectionId") || m.get("collectionId").isJsonNull()) continue;
                JsonArray ps = new JsonArray();
                for (JsonElement p : products) {
                    if (ps.size() < 4 && inCollection(p.getAsJsonObject(), lng(m, "collectionId"))) ps.add(p);
                }
                m.add("products", ps);
                out.add(m);
            }
            return out;
        });
        on("getAllReviews", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : reviews) {
                if (lng(e.getAsJsonObject(), "itemId") == c.varLong("itemId")) list.add(e.getAsJsonObject());
            }
            list.sort(Comparator.comparing((JsonObject r) -> str(r, "reviewDate")).reversed());
            return page(toArray(list), c);
        });
        on("submitReview", c -> {
            JsonObject r = c.jsonObject().deepCopy();
            JsonObject user = users.get(userId(c));
            r.addProperty("id", nextId++);
            r.addProperty("reviewDate", now());
            if (user != null && !r.has("userName")) r.addProperty("userName", str(user, "displayName"));
            reviews.add(r);
            // The reviewed order item can not be reviewed again.
            for (JsonElement o : orders) {
                if (lng(o.getAsJsonObject(), "id") != lng(r, "orderId")) continue;
                for (JsonElement item : o.getAsJsonObject().getAsJsonArray("orderItems")) {
                    if (lng(item.getAsJsonObject(), "itemId") == lng(r, "itemId")) item.getAsJsonObject().addProperty("canReview", false);
                }
            }
            return r;
        });
    }

    /** A wholesale tier applies to a customer of one of its segments (the segments of the user's account). */
    private boolean forCustomer(JsonObject tier, long userId) {
        for (JsonElement s : listField(accountOf(userId), "segments")) {
            for (JsonElement t : listField(tier, "segmentIds")) {
                if (s.getAsLong() == t.getAsLong()) return true;
            }
        }
        return false;
    }

    /** One SearchProductModel line: the product, or its model v, found by the code; stock at the branch (0: all). */
    private static JsonObject scannedModel(JsonObject p, JsonObject v, String code, long branchId) {
        return obj("itemId", lng(p, "id"), "modelId", v == null ? null : String.valueOf(lng(v, "id")), "itemName", str(p, "name"),
                "modelName", v == null ? null : str(v, "name"), "barcode", code, "price", v != null ? num(v, "newPrice") : num(p, "newPrice"),
                "orgPrice", v != null ? num(v, "orgPrice") : num(p, "unitPrice"), "itemImage", imageUrl(p), "itemType", str(p, "itemType"),
                "modelStock", stock(p, v, branchId), "conversionUnitName", str(p, "conversionUnitName"));
    }

    private Object storefrontItems(Call c) {
        boolean both = c.path.endsWith("products_services");
        String itemType = c.q("itemType") != null ? c.q("itemType") : both ? null : "BUSINESS_PRODUCT";
        long collectionId = c.qLong("collectionId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            if (itemType != null && !itemType.equals(str(p, "itemType"))) continue;
            if ("true".equals(c.q("isPromotion")) && !(num(p, "newPrice") < num(p, "unitPrice"))) continue;
            if (collectionId > 0 && !inCollection(p, collectionId)) continue;
            list.add(p);
        }
        sort(list, c.q("sort"));
        return page(toArray(list), c);
    }

    private Object search(Call c, String itemType) {
        JsonObject b = c.jsonObject();
        String keyword = str(b, "keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            if (itemType != null && !itemType.equals(str(p, "itemType"))) continue;
            if (!str(p, "name").toLowerCase(Locale.ROOT).contains(keyword)) continue;
            list.add(p);
        }
        String sort = str(b, "sort");
        if (sort.isEmpty()) sort(list, c.q("sort")); else sortByOption(list, sort);
        if (!c.query.containsKey("size")) c.query.put("size", "20");
        return page(toArray(list), c);
    }

    private Object similar(Call c, long itemId, String itemType) {
        return page(similarItems(itemId, itemType), c);
    }

    private JsonArray similarItems(long itemId, String itemType) {
        JsonObject p = product(itemId);
        JsonArray out = new JsonArray();
        for (JsonElement e : products) {
            JsonObject o = e.getAsJsonObject();
            if (lng(o, "id") == itemId || !itemType.equals(str(o, "itemType"))) continue;
            boolean shares = false;
            for (JsonElement id : listField(p, "collectionIds")) shares |= inCollection(o, id.getAsLong());
            if (shares) out.add(o);
        }
        return out;
    }

    private JsonArray menuItemsOf(long menuId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : menuItems) {
            if (lng(e.getAsJsonObject(), "menuId") == menuId) out.add(e);
        }
        return out;
    }

    /** The shop's page by id or by its url's slug, its html under the field the route names (the newer engine's "rawContent"). */
    private Object page(String idOrUrl, String htmlField) {
        for (JsonElement e : data.get("pages").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (idOrUrl == null || !(String.valueOf(lng(p, "id")).equals(idOrUrl) || idOrUrl.replaceAll("/+$", "").endsWith(str(p, "slug")))) continue;
            JsonObject out = p.deepCopy();
            out.remove("content");
            out.addProperty(htmlField, str(p, "content"));
            return out;
        }
        return Reply.error(404, "error.page.notFound");
    }

    private JsonObject product(long id) {
        for (JsonElement e : products) {
            if (lng(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject firstOfType(String itemType) {
        for (JsonElement e : products) {
            if (itemType.equals(str(e.getAsJsonObject(), "itemType"))) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonObject collection(long id) {
        for (JsonElement e : collections) {
            if (lng(e.getAsJsonObject(), "collectionId") == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean inCollection(JsonObject p, long collectionId) {
        for (JsonElement id : listField(p, "collectionIds")) {
            if (id.getAsLong() == collectionId) return true;
        }
        return false;
    }

    /** Sorts by "field,asc|desc" of the product JSON (numbers as numbers); no sort leaves data order. */
    private static void sort(List<JsonObject> list, String sort) {
        if (sort == null || sort.isEmpty() || !sort.contains(",")) return;
        String field = sort.substring(0, sort.indexOf(','));
        Comparator<JsonObject> cmp = (a, b) -> {
            JsonElement x = a.get(field), y = b.get(field);
            if (x == null || y == null || x.isJsonNull() || y.isJsonNull()) return 0;
            if (x.getAsJsonPrimitive().isNumber()) return Double.compare(x.getAsDouble(), y.getAsDouble());
            return x.getAsString().compareTo(y.getAsString());
        };
        list.sort(sort.toLowerCase(Locale.ROOT).endsWith("desc") ? cmp.reversed() : cmp);
    }

    /** Sorts by the collection's sort option (PRICE_DESC, BEST_SELLING, ...); any other as "field,asc|desc". */
    private void sortByOption(List<JsonObject> list, String option) {
        Comparator<JsonObject> cmp = option.startsWith("RATING_") ? Comparator.comparingDouble(this::rating)
                : option.startsWith("NAME_") ? Comparator.comparing(p -> str(p, "name"), Collator.getInstance(Locale.forLanguageTag("vi"))) : null;
        if (cmp != null) {
            list.sort(option.endsWith("DESC") ? cmp.reversed() : cmp);
            return;
        }
        String field = option.startsWith("PRICE_") ? "newPrice" : option.startsWith("CREATE_DATE_") ? "createdDate"
                : option.equals("BEST_SELLING") ? "sold" : null;
        sort(list, field == null ? option : field + (option.endsWith("_ASC") ? ",asc" : ",desc"));
    }

    /** The product's average review rate, 0 without reviews. */
    private double rating(JsonObject p) {
        double sum = 0;
        int n = 0;
        for (JsonElement e : reviews) {
            if (lng(e.getAsJsonObject(), "itemId") == lng(p, "id")) {
                sum += num(e.getAsJsonObject(), "rate");
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** A variation of the product, or null for the product itself. */
    private static JsonObject variation(JsonObject p, long modelId) {
        for (JsonElement e : listField(p, "lstVariations")) {
            if (lng(e.getAsJsonObject(), "id") == modelId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Stock of the product (or its variation) at a branch; 0 = every branch. */
    private static long stock(JsonObject p, JsonObject variation, long branchId) {
        long total = 0;
        JsonObject from = variation != null && variation.has("branches") ? variation : p;
        for (JsonElement e : listField(from, "branches")) {
            if (branchId == 0 || lng(e.getAsJsonObject(), "branchId") == branchId) total += lng(e.getAsJsonObject(), "totalItem");
        }
        return total;
    }

    private static String imageUrl(JsonObject p) {
        JsonObject img = image(p);
        return img == null ? "" : str(img, "urlPrefix") + "/" + str(img, "imageUUID") + "." + str(img, "extension");
    }

    private static JsonObject image(JsonObject p) {
        if (p == null) return null;
        JsonArray imgs = listField(p, "lstImages");
        if (imgs.size() > 0) return imgs.get(0).getAsJsonObject();
        return p.has("itemImage") && p.get("itemImage").isJsonObject() ? p.getAsJsonObject("itemImage") : null;
    }

    // ---------------------------------------------------------------------------------------------
    // product cart

    private void registerCartHandlers() {
        on("addToCartPromotion", c -> {
            long uid = userId(c);
            JsonArray lines = c.json().isJsonArray() ? c.json().getAsJsonArray() : new JsonArray();
            // nothing is added when a line asks for more than its branch has left
            for (JsonElement e : lines) {
                Reply refused = outOfStock(uid, e.getAsJsonObject());
                if (refused != null) return refused;
            }
            for (JsonElement e : lines) addLine(uid, e.getAsJsonObject());
            return cartInfo(uid);
        });
        on("Market.addToCart", c -> {
            addLine(userId(c), c.jsonObject());
            return cartInfo(userId(c));
        });
        on("getMyProductShoppingCartInfo", c -> cartInfo(userId(c)));
        on("getShoppingCartData", c -> {
            List<JsonObject> lines = cart(userId(c));
            // The link of an abandoned cart (abandonedCartId) brings that cart's lines back into the customer's cart.
            for (JsonElement a : array("abandonedCarts")) {
                if (!str(a.getAsJsonObject(), "id").equals(c.q("abandonedCartId"))) continue;
                for (JsonElement e : listField(a.getAsJsonObject(), "lines")) {
                    JsonObject line = e.getAsJsonObject().deepCopy();
                    line.addProperty("selected", true);
                    lines.removeIf(l -> sameLine(l, line));
                    lines.add(line);
                }
            }
            return pricedCart(lines, null);
        });
        on("applyShopCart", c -> {
            List<JsonObject> lines = linesFromRequest(c.jsonObject(), false);
            carts.put(userId(c), lines);
            return pricedCart(lines, null);
        });
        // Buy X Get Y promotions (catalog "promotions"): those of an item, or those with the given ids.
        on("getSuggestItemsPromotion", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : array("promotions")) {
                for (JsonElement id : listField(e.getAsJsonObject(), "itemIds")) {
                    if (id.getAsLong() == lng(c.jsonObject(), "itemId")) out.add(promo(e.getAsJsonObject()));
                }
            }
            return obj("lstPromo", out);
        });
        on("getSuggestItemsPromotionV2", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : array("promotions")) {
                for (JsonElement id : listField(c.jsonObject(), "promotionIds")) {
                    if (id.getAsLong() == lng(e.getAsJsonObject(), "promoId")) out.add(promo(e.getAsJsonObject()));
                }
            }
            return out;
        });
        on("getPromotionListWithBranch", c -> {
            // Each checked item ("itemId[_modelId]") with the Buy X Get Y promotions (catalog "promotions") of its product.
            JsonArray out = new JsonArray();
            for (JsonElement e : listField(c.jsonObject(), "items")) {
                JsonObject i = e.getAsJsonObject();
                String compareId = lng(i, "itemId") + (lng(i, "modelId") > 0 ? "_" + lng(i, "modelId") : "");
                JsonArray infos = new JsonArray();
                for (JsonElement p : data.containsKey("promotions") ? data.get("promotions").getAsJsonArray() : new JsonArray()) {
                    for (JsonElement id : listField(p.getAsJsonObject(), "itemIds")) {
                        if (id.getAsLong() == lng(i, "itemId")) infos.add(obj("promoId", lng(p.getAsJsonObject(), "promoId"), "name", str(p.getAsJsonObject(), "promoName")));
                    }
                }
                out.add(obj("compareId", compareId, "promoInfos", infos, "availablePromotion", infos.size()));
            }
            return obj("items", out);
        });
        on("getPromotionInfo", c -> {
            // The promotions with the given ids, as Promo (without the stand-in's itemIds); the path is also
            // getSuggestItemsPromotionV2's, the route the server finds first.
            JsonArray out = new JsonArray();
            for (JsonElement p : data.containsKey("promotions") ? data.get("promotions").getAsJsonArray() : new JsonArray()) {
                for (JsonElement id : listField(c.jsonObject(), "promotionIds")) {
                    if (id.getAsLong() == lng(p.getAsJsonObject(), "promoId")) {
                        JsonObject promo = p.getAsJsonObject().deepCopy();
                        promo.remove("itemIds");
                        out.add(promo);
                    }
                }
            }
            return out;
        });
        on("getSuggestItemsPromotionV2", handlers.get("getPromotionInfo"));
    }

    /**
     * The refusal of an add that asks for more than the branch has left after what the cart holds of it
     * (error.item.outOfStock with the params AddToCartError reads), or null.
     */
    private Reply outOfStock(long uid, JsonObject req) {
        long modelId = ShopBackend.parseLong(str(req, "modelId"), 0);
        JsonObject line = obj("itemId", lng(req, "itemId"), "modelId", modelId, "branchId", lng(req, "branchId") > 0 ? lng(req, "branchId") : defaultBranchId());
        JsonObject priced = pricedLine(line, 0);
        double left = num(priced, "remainingStock");
        for (JsonObject l : cart(uid)) {
            if (lng(l, "itemId") == lng(line, "itemId") && lng(l, "modelId") == modelId && lng(l, "branchId") == lng(line, "branchId")) left -= lng(l, "quantity");
        }
        long quantity = Math.max(1, lng(req, "quantity"));
        if (bool(priced, "deleted") || quantity <= left) return null;
        JsonObject error = obj("status", 400, "title", "error.item.outOfStock", "message", "error.item.outOfStock",
                "params", obj("itemId", lng(req, "itemId"), "modelId", modelId, "quantity", quantity, "remainingQuantity", Math.max(0, left)));
        return new Reply(400, ShopBackend.GSON.toJson(error));
    }

    private static JsonObject promo(JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("itemIds");
        return out;
    }

    private List<JsonObject> cart(long uid) {
        return carts.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private void addLine(long uid, JsonObject req) {
        JsonObject line = new JsonObject();
        line.addProperty("itemId", lng(req, "itemId"));
        long modelId = ShopBackend.parseLong(str(req, "modelId"), 0);
        if (modelId > 0) line.addProperty("modelId", modelId);
        line.addProperty("branchId", lng(req, "branchId") > 0 ? lng(req, "branchId") : defaultBranchId());
        line.addProperty("quantity", Math.max(1, lng(req, "quantity")));
        line.addProperty("selected", true);
        if (req.has("giftType") && !req.get("giftType").isJsonNull()) line.add("giftType", req.get("giftType"));
        if (req.has("bxgyId") && !req.get("bxgyId").isJsonNull()) line.add("bxgyId", req.get("bxgyId"));
        if (req.has("redeemCampaignId") && !req.get("redeemCampaignId").isJsonNull()) line.add("redeemCampaignId", req.get("redeemCampaignId"));
        List<JsonObject> lines = cart(uid);
        for (JsonObject l : lines) {
            if (sameLine(l, line)) {
                l.addProperty("quantity", lng(l, "quantity") + lng(line, "quantity"));
                return;
            }
        }
        lines.add(line);
    }

    private static boolean sameLine(JsonObject a, JsonObject b) {
        for (String k : new String[]{"itemId", "modelId", "branchId", "bxgyId", "giftType", "redeemCampaignId"}) {
            if (!String.valueOf(a.get(k)).equals(String.valueOf(b.get(k)))) return false;
        }
        return true;
    }

    /** The lines of an ApplyShopCartRequest (branches[].items[]); selectedOnly for checkout. */
    private List<JsonObject> linesFromRequest(JsonObject req, boolean selectedOnly) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement be : listField(req, "branches")) {
            JsonObject branch = be.getAsJsonObject();
            for (JsonElement ie : listField(branch, "items")) {
                JsonObject item = ie.getAsJsonObject();
                boolean selected = !item.has("isSelected") && !item.has("selected") || bool(item, "isSelected") || bool(item, "selected");
                if (selectedOnly && !selected) continue;
                JsonObject line = new JsonObject();
                line.addProperty("itemId", lng(item, "itemId"));
                if (lng(item, "modelId") > 0) line.addProperty("modelId", lng(item, "modelId"));
                line.addProperty("branchId", lng(branch, "branchId") > 0 ? lng(branch, "branchId") : defaultBranchId());
                line.addProperty("quantity", Math.max(1, lng(item, "quantity")));
                line.addProperty("selected", selected);
                for (String k : new String[]{"giftType", "bxgyId", "redeemCampaignId"}) {
                    if (item.has(k) && !item.get(k).isJsonNull()) line.add(k, item.get(k));
                }
                lines.add(line);
            }
        }
        return lines;
    }

    private JsonObject cartInfo(long uid) {
        long count = 0;
        for (JsonObject l : cart(uid)) count += lng(l, "quantity");
        return obj("itemCount", count);
    }

    /** One cart line as the app reads it (BaseItemOfCart.ProductCartItem). */
    private JsonObject pricedLine(JsonObject line, int index) {
        // a conversion unit (a carton) is its own item and model: quantity of its product's model, at the unit's price
        JsonObject unit = conversionUnit(lng(line, "itemId"), lng(line, "modelId"));
        long perUnit = unit == null ? 1 : Math.max(1, lng(unit, "quantity"));
        JsonObject p = product(lng(unit != null ? unit : line, "itemId"));
        JsonObject v = p == null ? null : variation(p, lng(unit != null ? unit : line, "modelId"));
        JsonObject item = line.deepCopy();
        double price = p == null ? 0 : unit != null ? num(unit, "conversionNewPrice") : v != null ? num(v, "newPrice") : num(p, "newPrice");
        double orgPrice = p == null ? 0 : unit != null ? num(unit, "conversionNewPrice") : v != null && v.has("orgPrice") ? num(v, "orgPrice") : num(p, "unitPrice");
        if ("BUY_X_GET_Y".equals(str(line, "giftType")) || line.has("redeemCampaignId")) price = 0;   // gifts, and gifts redeemed with points
        long qty = lng(line, "quantity");
        item.addProperty("index", index);
        item.addProperty("name", p == null ? "" : str(p, "name"));
        item.addProperty("modelName", v == null ? "" : str(v, "name"));
        item.addProperty("conversionUnitName", p == null ? "" : str(unit != null ? unit : p, "conversionUnitName"));
        item.addProperty("sellingPrice", price);
        item.addProperty("priceDiscount", price);
        item.addProperty("orgPrice", orgPrice);
        item.addProperty("discountPrice", 0);
        item.addProperty("discountAmount", 0);
        item.addProperty("totalAmount", price * qty);
        item.addProperty("currency", currency);
        item.addProperty("itemModelId", lng(line, "itemId") + (line.has("modelId") ? "_" + lng(line, "modelId") : ""));
        item.add("imageDTO", p == null ? JsonNull.INSTANCE : image(p));
        item.addProperty("deleted", p == null);
        item.addProperty("remainingStock", p == null ? 0 : stock(p, v, lng(line, "branchId")) / perUnit);
        item.addProperty("taxRate", 0);
        item.addProperty("weight", p == null ? 0 : num(p, "weight") * perUnit);
        item.add("itemTotalDiscounts", new JsonArray());
        item.add("itemErrors", new JsonArray());
        return item;
    }

    /** The conversion unit of the catalog sold as this item and model, or null. */
    private JsonObject conversionUnit(long itemId, long modelId) {
        for (JsonElement e : products) {
            for (JsonElement u : listField(e.getAsJsonObject(), "conversionUnits")) {
                JsonObject unit = u.getAsJsonObject();
                if (lng(unit, "conversionItemId") == itemId && lng(unit, "conversionModelId") == modelId) return unit;
            }
        }
        return null;
    }

    /** BranchesShopCartDataV2: the lines grouped by branch with totals (selected lines only count). */
    private JsonObject pricedCart(List<JsonObject> lines, Long onlyBranch) {
        Map<Long, JsonObject> byBranch = new LinkedHashMap<>();
        double total = 0;
        long totalItem = 0;
        int index = 0;
        for (JsonObject line : lines) {
            long branchId = lng(line, "branchId");
            if (onlyBranch != null && branchId != onlyBranch) continue;
            JsonObject b = byBranch.computeIfAbsent(branchId, id -> {
                JsonObject branch = branch(id);
                return obj("branchId", id, "branchName", branch == null ? "" : str(branch, "name"), "index", byBranch.size(), "items", new JsonArray(), "earningPoint", 0);
            });
            JsonObject item = pricedLine(line, index++);
            b.getAsJsonArray("items").add(item);
            totalItem += lng(line, "quantity");
            if (bool(line, "selected")) total += num(item, "totalAmount");
        }
        JsonArray bs = new JsonArray();
        byBranch.values().forEach(bs::add);
        JsonObject out = new JsonObject();
        out.add("branches", bs);
        out.addProperty("totalItem", totalItem);
        out.addProperty("totalPriceItemOnly", total);
        out.addProperty("totalDiscountAmount", 0);
        out.add("totalDiscounts", new JsonArray());
        out.addProperty("totalPrice", total);
        out.addProperty("totalEarningPoint", 0);
        out.add("membershipId", JsonNull.INSTANCE);
        return out;
    }

    private long defaultBranchId() {
        for (JsonElement e : branches) {
            if (bool(e.getAsJsonObject(), "isDefault")) return lng(e.getAsJsonObject(), "id");
        }
        return lng(branches.get(0).getAsJsonObject(), "id");
    }

    private JsonObject branch(long id) {
        for (JsonElement e : branches) {
            if (lng(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // drop-ship orders a partner creates for a customer

    private void registerPartnerOrderHandlers() {
        // The products of the branch a partner can put on an order (ProductData), by name.
        on("searchInStoreProducts", c -> {
            String keyword = c.q("keyword") == null ? "" : c.q("keyword").toLowerCase(Locale.ROOT);
            long branchId = ShopBackend.parseLong(c.q("branchId"), 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : products) {
                JsonObject p = e.getAsJsonObject();
                if (!"BUSINESS_PRODUCT".equals(str(p, "itemType")) || !str(p, "name").toLowerCase(Locale.ROOT).contains(keyword)) continue;
                long stock = stock(p, null, branchId);
                out.add(obj("id", String.valueOf(lng(p, "id")), "itemId", String.valueOf(lng(p, "id")), "itemName", str(p, "name"),
                        "barcode", str(p, "barcode"), "itemImage", imageUrl(p), "price", num(p, "newPrice"),
                        "orgPrice", num(p, "unitPrice") > 0 ? num(p, "unitPrice") : num(p, "newPrice"), "itemStock", stock,
                        "modelStock", 0, "branchId", branchId, "conversionUnitName", str(p, "conversionUnitName")));
            }
            return page(out, c);
        });
        // The shop's customers whose name, phone or email holds the keyword.
        on("searchCustomerProfileByName", c -> {
            String keyword = c.q("keyword") == null ? "" : c.q("keyword").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonElement e : array("searchCustomerProfileByName")) {
                JsonObject p = e.getAsJsonObject();
                if ((str(p, "fullName") + " " + str(p, "phone") + " " + str(p, "email")).toLowerCase(Locale.ROOT).contains(keyword)) out.add(p);
            }
            return page(out, c);
        });
        // A customer the partner creates joins the shop's customers.
        on("createCustomerFromPartner", c -> {
            JsonObject req = c.jsonObject();
            long id = nextId++;
            JsonObject customer = obj("id", id, "userId", String.valueOf(nextId++), "fullName", str(req, "fullName"), "email", str(req, "email"),
                    "phone", str(req, "phoneNumber"), "phoneCode", str(req, "phoneCode"), "phoneNumber", str(req, "phoneNumber"),
                    "phoneNumberWithPhoneCode", str(req, "phoneCode") + str(req, "phoneNumber"), "customerAddressString", str(req, "address"),
                    "storeId", c.var("storeId"), "saleChannel", "GOSELL", "createdDate", now(), "memberSince", now());
            array("searchCustomerProfileByName").add(customer);
            return customer;
        });
        // The partner's drop-ship orders that pass the dashboard's filter (code, pay type, status, approval,
        // created between the dates), a page of them, and the summary of them all.
        on("getPartnerOrders", c -> {
            JsonArray matching = new JsonArray();
            for (JsonElement e : listField(data.get("getPartnerOrders").getAsJsonObject(), "orders")) {
                JsonObject o = e.getAsJsonObject();
                boolean keep = true;
                for (String field : new String[]{"partnerCode", "bcOrderPayType", "gosellOrderStatus", "approveStatus"}) {
                    String wanted = c.q(field + ".equals");
                    if (wanted != null && !wanted.isEmpty() && !wanted.equals(str(o, field))) keep = false;
                }
                if (!within(str(o, "createdDate"), c.q("createdDate.greaterThanOrEqual"), c.q("createdDate.lessThanOrEqual"))) keep = false;
                if (keep) matching.add(o);
            }
            double revenue = 0, commission = 0, approved = 0, paid = 0;
            for (JsonElement e : matching) {
                JsonObject o = e.getAsJsonObject();
                revenue += num(o, "bcOrderTotal");
                commission += num(o, "commissionAmount");
                if (!"APPROVED".equals(str(o, "approveStatus"))) continue;
                approved += num(o, "commissionAmount");
                // an approved commission is paid once the partner has a payout for the order's month
                for (JsonElement p : array("getPartnerPayoutHistory")) {
                    if (lng(p.getAsJsonObject(), "partnerId") == lng(o, "partnerId")
                            && str(p.getAsJsonObject(), "paymentTerm").startsWith(str(o, "createdDate").substring(0, 7))) {
                        paid += num(o, "commissionAmount");
                        break;
                    }
                }
            }
            int size = (int) Math.max(1, c.qLong("size", Math.max(1, matching.size())));
            int from = (int) Math.max(0, c.qLong("page", 0)) * size;
            JsonArray shown = new JsonArray();
            for (int i = from; i < matching.size() && i < from + size; i++) shown.add(matching.get(i));
            JsonObject partner = partnerRecord(c.q("partnerCode.equals"));
            return obj("orders", shown, "summary", obj("partnerId", lng(partner, "id"), "totalOrder", matching.size(),
                    "approvedAmount", approved, "paidAmount", paid, "totalCommission", commission, "totalRevenue", revenue,
                    "unpaidAmount", approved - paid));
        });
        // The drop-ship orders of the partner and their downline (of searchPartnerId and theirs when given) in the
        // month of fromDate, whose order id holds searchOrderKey.
        on("getDownLinePartnerOrderList", c -> {
            long root = c.q("searchPartnerId") == null ? c.varLong("partnerId") : ShopBackend.parseLong(c.q("searchPartnerId"), 0);
            boolean inTeam = root == c.varLong("partnerId");
            for (JsonObject d : downline(c.varLong("partnerId"))) inTeam |= lng(d, "id") == root;
            List<String> codes = new ArrayList<>();
            if (inTeam) {
                codes.add(str(partnerRecord(root), "partnerCode"));
                for (JsonObject d : downline(root)) {
                    if ("PARTNER".equals(str(d, "type"))) codes.add(str(d, "partnerCode"));
                }
            }
            String month = c.q("fromDate") == null ? "" : c.q("fromDate").substring(0, 7);
            String key = c.q("searchOrderKey") == null ? "" : c.q("searchOrderKey");
            JsonArray out = new JsonArray();
            for (JsonElement e : listField(data.get("getPartnerOrders").getAsJsonObject(), "orders")) {
                JsonObject o = e.getAsJsonObject();
                if (codes.contains(str(o, "partnerCode")) && str(o, "createdDate").startsWith(month) && str(o, "bcOrderId").contains(key)) out.add(o);
            }
            return page(out, c);
        });
        // The partner's payouts of the payment term's month (paymentTerm, yyyy-MM-dd) paid between fromDate and toDate.
        on("getPartnerPayoutHistory", c -> {
            String term = c.q("paymentTerm") == null ? "" : c.q("paymentTerm").substring(0, 7);
            JsonArray out = new JsonArray();
            for (JsonElement e : array("getPartnerPayoutHistory")) {
                JsonObject p = e.getAsJsonObject();
                if (lng(p, "partnerId") == c.varLong("partnerId") && str(p, "paymentTerm").startsWith(term)
                        && within(str(p, "paymentDate"), c.q("fromDate"), c.q("toDate"))) out.add(p);
            }
            return page(out, c);
        });
        // The partner's revenue commission payout info of the month of fromDate; a month without activity is all zero.
        on("getRevenueCommission", c -> {
            for (JsonElement e : array("getRevenueCommission")) {
                JsonObject info = e.getAsJsonObject();
                if (lng(info, "partnerId") == c.varLong("partnerId") && c.q("fromDate") != null
                        && c.q("fromDate").startsWith(str(info, "fromDate").substring(0, 7))) return info;
            }
            return new JsonObject();
        });
        // The depth of the partner's tree: the deepest level of their downline.
        on("getPartnerLevel", c -> {
            long depth = 0;
            for (JsonObject d : downline(c.varLong("partnerId"))) depth = Math.max(depth, lng(d, "level"));
            return new JsonPrimitive(depth);
        });
        // The shop's titles that the partner's downline holds.
        on("getPartnerTitle", c -> {
            List<Long> held = new ArrayList<>();
            for (JsonObject d : downline(c.varLong("partnerId"))) held.add(lng(d, "titleId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : array("getAllPartnerTitle")) {
                if (held.contains(lng(e.getAsJsonObject(), "id"))) out.add(e);
            }
            return out;
        });
        // The partners of the team (the partner and the partners below them) whose name or code holds the keyword,
        // of the title when one is given (PartnerProfileModel).
        on("searchPartner", c -> {
            String keyword = c.q("keyword") == null ? "" : c.q("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> team = new ArrayList<>();
            team.add(partnerRecord(c.varLong("partnerId")));
            for (JsonObject d : downline(c.varLong("partnerId"))) {
                if ("PARTNER".equals(str(d, "type"))) team.add(partnerRecord(lng(d, "id")));
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : team) {
                if (p != null && (str(p, "name") + " " + str(p, "partnerCode")).toLowerCase(Locale.ROOT).contains(keyword)
                        && (c.q("titleId") == null || str(p, "titleId").equals(c.q("titleId")))) out.add(p);
            }
            return page(out, c);
        });
        // The downline of the partner asked about (partnerId), each with its level below them, narrowed by the
        // body's level, titleId, type and managerId (their direct manager).
        on("getDownlinePartners", c -> {
            JsonObject req = c.jsonObject();
            JsonArray out = new JsonArray();
            for (JsonObject d : downline(lng(req, "partnerId"))) {
                boolean keep = true;
                for (String field : new String[]{"level", "titleId", "type", "managerId"}) {
                    if (req.has(field) && !req.get(field).isJsonNull() && !str(req, field).equals(str(d, field))) keep = false;
                }
                if (keep) out.add(d);
            }
            return page(out, c);
        });
        // The drop-ship order asked about: the sample order's detail, or one made from a listed order.
        on("getPartnerOrderDetail", c -> {
            JsonObject detail = data.get("getPartnerOrderDetail").getAsJsonObject();
            if (lng(detail.getAsJsonObject("orderInfo"), "orderId") == c.varLong("orderId")) {
                for (JsonElement e : listField(detail, "items")) fillPartnerOrderItem(e.getAsJsonObject());
                return detail;
            }
            for (JsonElement e : listField(data.get("getPartnerOrders").getAsJsonObject(), "orders")) {
                JsonObject o = e.getAsJsonObject();
                if (lng(o, "bcOrderId") != c.varLong("orderId")) continue;
                // an order made here (checkoutPartnerOrder) has its lines, contact, delivery, fee and discounts on its record
                JsonArray items = listField(o, "items").deepCopy();
                long quantity = 0;
                for (JsonElement i : items) {
                    fillPartnerOrderItem(i.getAsJsonObject());
                    quantity += lng(i.getAsJsonObject(), "quantity");
                }
                return obj("isNewOrder", true, "orderInfo", obj("orderId", str(o, "bcOrderId"), "status", str(o, "gosellOrderStatus"), "totalQuantity", quantity,
                                "totalPrice", num(o, "bcOrderTotal"), "subTotal", num(o, "bcOrderTotal") + num(o, "totalSummaryDiscounts") - num(o, "shippingFee"),
                                "totalTaxAmount", 0, "originalShippingFee", num(o, "shippingFee"), "paymentMethod", str(o, "bcOrderPayType"), "isPaid", false, "note", str(o, "note")),
                        "storeBranch", obj("id", lng(o, "branchId"), "name", str(branch(lng(o, "branchId")), "name")),
                        "customerInfo", o.has("customerInfo") ? o.get("customerInfo") : obj("name", str(o, "customerName")), "shippingInfo", o.get("shippingInfo"),
                        "items", items, "couponDiscounts", listField(o, "couponDiscounts"), "summaryDiscounts", listField(o, "summaryDiscounts"),
                        "totalSummaryDiscounts", num(o, "totalSummaryDiscounts"));
            }
            return Reply.error(404, "error.order.notFound");
        });
        // Each line asked, at the path's branch: active when its product (and variation) is, in stock when
        // that branch's stock covers the quantity.
        on("validatePartnerCartItems", c -> {
            long branchId = c.varLong("branchId");
            JsonArray out = new JsonArray();
            for (JsonElement e : c.json().isJsonArray() ? c.json().getAsJsonArray() : new JsonArray()) {
                JsonObject line = e.getAsJsonObject();
                JsonObject p = product(lng(line, "itemId"));
                JsonObject v = p == null ? null : variation(p, lng(line, "modelId"));
                boolean active = p != null && "ACTIVE".equals(str(p, "status")) && (lng(line, "modelId") <= 0 || v != null && "ACTIVE".equals(str(v, "status")));
                out.add(obj("itemId", lng(line, "itemId"), "modelId", lng(line, "modelId") > 0 ? lng(line, "modelId") : null,
                        "branchId", branchId, "quantity", lng(line, "quantity"), "orderId", line.get("orderId"),
                        "isActive", active, "isInStock", active && stock(p, v, branchId) >= lng(line, "quantity")));
            }
            return out;
        });
        // The partner's order priced as the cart is, less its coupons and points, plus its delivery fee; nothing is kept.
        on("applyPartnerShopCart", c -> partnerPricedCart(c.jsonObject(), linesFromRequest(c.jsonObject(), false)));
        // The shop's own delivery at a flat fee, in the shop's currency symbol, is the one service offered.
        on("calcShippingPlanFeeV2", c -> arrayOf(obj("deliveryServiceId", 14, "providerName", "selfdelivery",
                "serviceName", "Giao hàng bởi cửa hàng", "originalFee", 20000,
                "currency", str(data.get("getStoreCurrencyAndCountryProfile").getAsJsonObject(), "symbol"))));
        // The order is recorded with its lines, customer, delivery, shipping fee, discounts, payment and note, to be
        // confirmed (TO_SHIP), its commission each line's total at the rate getItemCommission gives the line, and listed
        // with the partner's drop-ship orders (getPartnerOrders); getPartnerOrderDetail answers it from that record.
        on("checkoutPartnerOrder", c -> {
            JsonObject req = c.jsonObject();
            List<JsonObject> lines = linesFromRequest(req, true);
            if (lines.isEmpty()) return Reply.error(400, "error.shopCart.empty");
            JsonObject priced = partnerPricedCart(req, lines);
            double total = num(priced, "totalPrice");
            JsonObject customer = customerRecord(lng(req, "userId"), lng(req, "customerId"));
            String customerName = str(customer, "fullName");
            // the points used are taken from the customer's balance
            if (customer != null) customer.addProperty("availablePoints", lng(customer, "availablePoints") - lng(priced, "usePoint"));
            JsonObject partner = partnerRecord(str(req, "partnerCode"));
            JsonArray items = new JsonArray();
            double commission = 0;
            for (JsonElement b : listField(priced, "branches")) {
                for (JsonElement e : listField(b.getAsJsonObject(), "items")) {
                    JsonObject line = e.getAsJsonObject();
                    items.add(obj("itemId", lng(line, "itemId"), "variationId", lng(line, "modelId"), "conversionUnitName", str(line, "conversionUnitName"),
                            "quantity", lng(line, "quantity"), "price", num(line, "sellingPrice")));
                    long rate = 0;
                    for (long r : commissionRates(partner, product(lng(line, "itemId")))) rate = Math.max(rate, r);
                    commission += num(line, "totalAmount") * rate / 100;
                }
            }
            JsonArray coupons = new JsonArray();
            for (JsonElement e : listField(priced, "totalDiscounts")) {
                if ("COUPON".equals(str(e.getAsJsonObject(), "discountType"))) coupons.add(e);
            }
            JsonObject to = req.has("deliveryInfo") && req.get("deliveryInfo").isJsonObject() ? req.getAsJsonObject("deliveryInfo") : new JsonObject();
            long orderId = nextId++;
            JsonObject info = data.get("getPartnerOrders").getAsJsonObject();
            JsonObject order = obj("id", nextId++, "storeId", lng(req, "storeId"), "partnerCode", str(req, "partnerCode"),
                    "partnerType", "DROP_SHIP", "bcOrderId", orderId, "customerName", customerName, "madeBy", str(partner, "name"),
                    "bcOrderTotal", total, "bcOrderPayType", str(req, "paymentMethod"), "gosellOrderStatus", "TO_SHIP",
                    "commissionAmount", commission, "approveStatus", "PENDING", "createdDate", now(), "platform", "APP",
                    "branchId", lng(listField(req, "branches").get(0).getAsJsonObject(), "branchId"),
                    "items", items, "customerInfo", obj("name", customerName, "phone", str(customer, "phone"), "phoneCode", str(customer, "phoneCode"), "email", str(customer, "email")),
                    "shippingInfo", obj("contactName", str(to, "contactName"), "phone", str(to, "phoneNumber"), "phoneCode", str(to, "phoneCode"),
                            "address1", str(to, "address"), "countryCode", str(to, "countryCode"), "insideCityCode", str(to, "locationCode"),
                            "district", str(to, "districtCode"), "ward", str(to, "wardCode"), "email", str(to, "email")),
                    "shippingFee", num(req, "selfDeliveryFee"), "couponDiscounts", coupons, "summaryDiscounts", priced.get("totalDiscounts"),
                    "totalSummaryDiscounts", num(priced, "totalDiscountAmount"), "usePoint", lng(priced, "usePoint"), "note", str(req, "note"));
            JsonArray listed = arrayOf(order);   // the newest first, as the shop lists them
            listed.addAll(listField(info, "orders"));
            info.add("orders", listed);
            return obj("bcOrderGroupId", String.valueOf(orderId));
        });
    }

    /** Name, image, variation, unit and prices of a partner order line (PartnerOrderItemModel) from the catalog. */
    private void fillPartnerOrderItem(JsonObject item) {
        JsonObject p = product(lng(item, "itemId"));
        if (p == null) return;
        JsonObject v = variation(p, lng(item, "variationId"));
        double price = item.has("price") ? num(item, "price") : v != null ? num(v, "newPrice") : num(p, "newPrice");   // an order's own price when kept
        item.addProperty("name", str(p, "name"));
        item.addProperty("imageUrl", imageUrl(p));
        item.addProperty("variationName", v == null ? "" : str(v, "name"));
        if (!item.has("conversionUnitName")) item.addProperty("conversionUnitName", str(p, "conversionUnitName"));
        item.addProperty("price", price);
        item.addProperty("priceAfterDiscount", price);
        item.addProperty("totalAmount", price * lng(item, "quantity"));
        item.add("itemTotalDiscounts", new JsonArray());
    }

    /** The partners and customers below the partner (getDownlinePartners), each with its level below them (1: their own). */
    private List<JsonObject> downline(long partnerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array("getDownlinePartners")) {
            JsonObject d = e.getAsJsonObject();
            if (lng(d, "managerId") != partnerId) continue;
            JsonObject row = d.deepCopy();
            row.addProperty("level", 1);
            out.add(row);
            for (JsonObject below : downline(lng(d, "id"))) {
                below.addProperty("level", lng(below, "level") + 1);
                out.add(below);
            }
        }
        return out;
    }

    /** A partner (PartnerProfileModel: id, name, partnerCode, titleId) by id or code: an account's, or one of a downline. */
    private JsonObject partnerRecord(Object idOrCode) {
        if (idOrCode == null) return null;
        for (JsonElement e : accounts) {
            JsonObject p = e.getAsJsonObject().getAsJsonObject("partner");
            if (p != null && (idOrCode.equals(lng(p, "id")) || idOrCode.equals(str(p, "partnerCode")))) return p;
        }
        for (JsonElement e : array("getDownlinePartners")) {
            JsonObject d = e.getAsJsonObject();
            if ("PARTNER".equals(str(d, "type")) && (idOrCode.equals(lng(d, "id")) || idOrCode.equals(str(d, "partnerCode")))) {
                return obj("id", lng(d, "id"), "name", str(d, "partnerName"), "partnerCode", str(d, "partnerCode"), "titleId", d.get("titleId"));
            }
        }
        return null;
    }

    /**
     * ResponsePartnerCreateOrder: the lines priced, less the coupons (discount.couponCodes) and the points
     * (discount.usePoint, at most maxPointOrder: the customer's points, each worth the store's exchange amount),
     * plus the shop's delivery fee (selfDeliveryFee).
     */
    private JsonObject partnerPricedCart(JsonObject req, List<JsonObject> lines) {
        JsonObject out = pricedCart(lines, null);
        double items = num(out, "totalPriceItemOnly");
        JsonObject discount = req.has("discount") && req.get("discount").isJsonObject() ? req.getAsJsonObject("discount") : new JsonObject();
        double coupon = couponDiscount(obj("req_discount", discount), items);
        JsonObject loyalty = data.get("getLoyaltySettings").getAsJsonObject();
        double exchange = num(loyalty, "exchangeAmount");
        long available = lng(customerRecord(lng(req, "userId"), lng(req, "customerId")), "availablePoints");
        long maxPoint = bool(loyalty, "enabled") && exchange > 0 ? Math.max(0, Math.min(available, (long) Math.floor((items - coupon) / exchange))) : 0;
        long usePoint = Math.min(Math.max(0, lng(discount, "usePoint")), maxPoint);
        JsonArray discounts = new JsonArray();
        if (coupon > 0) discounts.add(obj("label", String.join(", ", codes(discount)), "name", String.join(", ", codes(discount)), "value", coupon, "discountType", "COUPON"));
        if (usePoint > 0) discounts.add(obj("label", "POINT", "name", "POINT", "value", usePoint * exchange, "discountType", "POINT"));
        out.add("totalDiscounts", discounts);
        out.addProperty("totalDiscountAmount", coupon + usePoint * exchange);
        out.addProperty("shippingFeeAmount", num(req, "selfDeliveryFee"));
        out.addProperty("totalPrice", items - coupon - usePoint * exchange + num(req, "selfDeliveryFee"));
        out.addProperty("maxPointOrder", maxPoint);
        out.addProperty("usePoint", usePoint);
        return out;
    }

    private static List<String> codes(JsonObject discount) {
        List<String> codes = new ArrayList<>();
        for (JsonElement e : listField(discount, "couponCodes")) codes.add(e.getAsString());
        return codes;
    }

    /** The customer record of a user id or customer id: an account's profile, or one of the shop's customers. */
    private JsonObject customerRecord(long userId, long customerId) {
        for (JsonElement e : accounts) {
            JsonObject profile = e.getAsJsonObject().getAsJsonObject("profile");
            if (profile != null && (lng(profile, "userId") == userId && userId > 0 || lng(profile, "id") == customerId && customerId > 0)) return profile;
        }
        for (JsonElement e : array("searchCustomerProfileByName")) {
            JsonObject customer = e.getAsJsonObject();
            if (lng(customer, "userId") == userId && userId > 0 || lng(customer, "id") == customerId && customerId > 0) return customer;
        }
        return null;
    }

    /** The points the redeem gifts among these lines cost: their campaign's point price times the quantity. */
    private long giftPoints(List<JsonObject> lines) {
        long points = 0;
        for (JsonObject l : lines) {
            for (JsonElement e : array("getGsRedeemCampaignItemsInSegments")) {
                JsonObject gift = e.getAsJsonObject();
                if (lng(gift, "campaignId") == lng(l, "redeemCampaignId") && lng(gift, "modelId") == lng(l, "modelId")) points += lng(gift, "loyaltyPoint") * lng(l, "quantity");
            }
        }
        return points;
    }

    // ---------------------------------------------------------------------------------------------
    // checkout and orders

    private void registerCheckoutAndOrderHandlers() {
        on("checkoutShopCart", c -> {
            List<JsonObject> lines = linesFromRequest(c.jsonObject(), true);
            if (lines.isEmpty()) return Reply.error(400, "error.shopCart.empty");
            return obj("bcOrderGroupId", openCheckout(userId(c), lines), "coupon", JsonNull.INSTANCE);
        });
        on("Order3.getOrderDetail", c -> {
            if (c.path.contains("/my/bc-orders/")) return orderDetail(c.var("orderId"));
            JsonObject checkout = checkouts.get(c.var("bcOrderGroupId"));
            return checkout == null ? Reply.error(404, "error.order.expired") : checkoutView(checkout);
        });
        on("checkoutUpdateOrder", c -> {
            JsonObject checkout = checkouts.get(c.var("bcOrderGroupId"));
            if (checkout == null) return Reply.error(404, "error.order.expired");
            // What the app chose (address, delivery, payment, note, points...) is kept as sent.
            for (Map.Entry<String, JsonElement> e : c.jsonObject().entrySet()) checkout.add("req_" + e.getKey(), e.getValue());
            return checkoutView(checkout);
        });
        on("checkoutComplete", c -> completeCheckout(c, false));
        on("checkoutCompletePaymentOnline", c -> completeCheckout(c, true));
        on("Order3.getPaymentMethod", c -> {
            JsonObject checkout = checkouts.get(c.var("bcOrderGroupId"));
            return checkout == null ? new JsonObject() : checkoutView(checkout);
        });
        on("getOrderCompleteDetail", c -> {
            JsonObject checkout = checkouts.containsKey(c.var("bcGroupId")) ? checkouts.get(c.var("bcGroupId")) : cancelledCheckouts.get(c.var("bcGroupId"));
            if (checkout == null) return Reply.error(404, "error.order.notFound");
            // An online payment places the orders when the result code the app got back is the provider's "paid" one
            // and the provider did take the payment.
            if (checkout.has("onlineMethod") && !checkout.has("completedDate") && checkouts.containsKey(c.var("bcGroupId"))
                    && bool(checkout, "providerPaid") && paidCode(str(checkout, "onlineMethod")).equals(c.q("resultCode"))) {
                placeOrders(checkout, str(checkout, "onlineMethod"));
            }
            JsonObject view = checkoutView(checkout);
            if (!checkout.has("completedDate")) view.addProperty("success", false);
            return view;
        });
        // The provider's payment page (a stand-in for VNPay, VNPT ePay, MoMo and PayPal): the buyer pays, the bank declines
        // the card, or the buyer cancels (answer=paid|declined|cancelled); the provider keeps the outcome and sends the
        // buyer to the order's return link with its result code.
        on("Provider.pay", c -> {
            String groupId = c.q("bcOrderGroupId");
            JsonObject checkout = checkouts.get(groupId);
            if (checkout == null || !checkout.has("onlineMethod")) return Reply.error(404, "error.order.notFound");
            String method = str(checkout, "onlineMethod"), answer = String.valueOf(c.q("answer"));
            boolean paid = answer.equals("paid");
            String code = paid ? paidCode(method) : method.equals("ATM") || method.equals("VISA") ? (answer.equals("declined") ? "51" : "24")
                    : method.equals("VNPT_EPAY") ? (answer.equals("declined") ? "01_051" : "01_024")
                    : method.equals("MOMO") ? (answer.equals("declined") ? "1001" : "1006") : (answer.equals("declined") ? "400" : "200");
            checkout.addProperty("providerPaid", paid);
            checkout.addProperty("providerCode", code);
            String returnUrl = str(checkout, "req_returnURL").isEmpty() ? base + "/payment/result" : str(checkout, "req_returnURL");
            if (returnUrl.startsWith("/")) returnUrl = base + returnUrl;
            String query = method.equals("ATM") || method.equals("VISA") ? "vnp_ResponseCode=" + code + "&vnp_TxnRef=" + groupId
                    : method.equals("VNPT_EPAY") ? "resultCd=" + code + "&orderId=" + groupId
                    : method.equals("MOMO") ? "orderId=" + groupId + "&resultCode=" + code
                    : "resultCode=" + code + "&token=" + (checkout.has("paypalOrderId") ? str(checkout, "paypalOrderId") : "EC-" + groupId);
            return new Reply(302, "").header("Location", returnUrl + (returnUrl.contains("?") ? "&" : "?") + query);
        });
        // Smart PayPal from the product screen: a checkout of the product with a PayPal order, paid on PayPal's page.
        on("checkoutWithSmartPaypalOrderV3", c -> {
            Object made = handlers.get("checkoutShopCart").handle(c);
            if (made instanceof Reply) return made;
            String groupId = str((JsonObject) made, "bcOrderGroupId");
            JsonObject checkout = checkouts.get(groupId);
            checkout.addProperty("req_paymentMethod", "PAYPAL");
            checkout.addProperty("onlineMethod", "PAYPAL");
            checkout.addProperty("req_returnURL", "shop-paypal-app.example://shopping-cart/paypal-smart-checkout/create-order/callback");
            checkout.addProperty("paypalOrderId", "PAYID-" + groupId);
            return obj("bcOrderGroupId", Long.parseLong(groupId), "paypalOrderId", "PAYID-" + groupId,
                    "paypalPaymentUrl", base + "/payment/pay?bcOrderGroupId=" + groupId);
        });
        on("getSmartPaypalOrderDetail", c -> {
            JsonObject checkout = checkouts.get(c.var("bcOrderGroupId"));
            return checkout == null || !c.var("paypalOrderId").equals(str(checkout, "paypalOrderId"))
                    ? Reply.error(404, "error.order.notFound") : checkoutView(checkout);
        });
        on("searchDiscountCodes", c -> {
            // The store's coupons whose code or name holds the typed keyword (every one for none).
            String keyword = c.q("keyword") == null ? "" : c.q("keyword").trim().toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            if (c.varLong("storeId") != lng(data.get("getMobileThemeConfigs").getAsJsonObject(), "shopId")) return out;
            for (JsonElement e : data.get("searchDiscountCodes").getAsJsonArray()) {
                JsonObject coupon = e.getAsJsonObject();
                if (str(coupon, "couponCode").toLowerCase(Locale.ROOT).contains(keyword) || str(coupon, "name").toLowerCase(Locale.ROOT).contains(keyword)) out.add(e);
            }
            return out;
        });
        on("Order3.checkBuyLink", c -> {
            // A buy link of the store (store.json "buyLinks"): its lines open a checkout session as checkoutShopCart does,
            // with the link's coupon for the checkout to apply. A guest is refused where the shop has no guest checkout.
            JsonObject b = c.jsonObject(), link = null;
            for (JsonElement e : array("buyLinks")) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "buyLink").equals(str(b, "buyLink")) && lng(l, "storeId") == lng(b, "storeId")) link = l;
            }
            if (link == null) return buyLinkError(404, "error.buyLink.notFound", "error.buyLink.notFound");
            long uid = userId(c);
            if (accountOf(uid) == null && !bool(data.get("getStoreInfo").getAsJsonObject(), "allowCheckoutWithoutAccount")) {
                return buyLinkError(403, "error.accessdenied", "error.accessdenied.guestcheckout");
            }
            String groupId = openCheckout(uid, linesFromRequest(link, true));
            JsonObject coupon = coupon(str(link, "coupon"));
            return obj("bcOrderGroupId", groupId, "coupon", coupon == null ? null : obj("name", str(coupon, "couponCode"), "couponType", str(coupon, "couponType")));
        });
        on("Order3.checkCouponCode", c -> {
            // The app sends the code as the whole body (plain text); an object with couponCode is read too.
            String code = c.json().isJsonPrimitive() ? c.json().getAsString() : str(c.jsonObject(), "couponCode");
            for (JsonElement e : data.get("searchDiscountCodes").getAsJsonArray()) {
                if (str(e.getAsJsonObject(), "couponCode").equalsIgnoreCase(code)) return e;
            }
            return Reply.error(400, "error.coupon.notFound");
        });
        on("applyMultiCouponCode", c -> {
            // The coupons that cannot apply to these items, with why (an empty list: all apply).
            double total = 0;
            for (JsonElement e : listField(c.jsonObject(), "items")) {
                JsonObject item = e.getAsJsonObject();
                total += num(item, "totalPrice") > 0 ? num(item, "totalPrice") : num(item, "price") * lng(item, "quantity");
            }
            JsonArray errors = new JsonArray();
            for (JsonElement e : listField(c.jsonObject(), "coupons")) {
                JsonObject coupon = coupon(e.getAsString());
                if (coupon == null) errors.add(obj("couponCode", e.getAsString(), "errorType", "NOT_FOUND"));
                else if (total < minPurchase(coupon)) errors.add(obj("couponCode", e.getAsString(), "errorType", "MIN_PURCHASE_AMOUNT"));
            }
            return errors;
        });
        on("getProductCoupons", c -> {
            // The discounts of the store asked for, of the type asked (COUPON: the ones with a code).
            JsonArray out = new JsonArray();
            if (c.varLong("storeId") != lng(data.get("getMobileThemeConfigs").getAsJsonObject(), "shopId")) return out;
            for (JsonElement e : data.get("getProductCoupons").getAsJsonArray()) {
                if (!"COUPON".equals(c.q("type")) || !str(e.getAsJsonObject(), "couponCode").isEmpty()) out.add(e);
            }
            return out;
        });
        on("getPromotionDetail", c -> {
            // The discount campaign asked for (PromotionDetailModel): the store's coupon of that campaign is its discount.
            for (JsonElement e : data.get("getProductCoupons").getAsJsonArray()) {
                JsonObject coupon = e.getAsJsonObject();
                if (lng(coupon, "discountCampaignId") == c.varLong("id")) {
                    return obj("storeId", lng(data.get("getMobileThemeConfigs").getAsJsonObject(), "shopId"), "id", c.varLong("id"),
                            "name", str(coupon, "name"), "discounts", arrayOf(coupon));
                }
            }
            return Reply.error(404, "error.discountCampaign.notFound");
        });
        on("completeSmartPaypalOrderV3", c -> {
            // The PayPal order is captured when the buyer approved it on PayPal's page; then the orders are placed.
            JsonObject checkout = checkouts.get(str(c.jsonObject(), "bcOrderGroupId"));
            if (checkout == null || !checkout.has("paypalOrderId")) return Reply.error(404, "error.order.expired");
            if (checkout.has("completedDate")) return Reply.error(400, "error.order.checkout");
            if (!bool(checkout, "providerPaid")) return Reply.error(422, "ORDER_NOT_APPROVED");
            for (Map.Entry<String, JsonElement> e : c.jsonObject().entrySet()) checkout.add("req_" + e.getKey(), e.getValue());
            placeOrders(checkout, "PAYPAL");
            return checkoutView(checkout);
        });
        on("cancelCheckoutSession", c -> {
            JsonObject cancelled = checkouts.remove(c.var("bcOrderGroupId"));
            if (cancelled != null) cancelledCheckouts.put(c.var("bcOrderGroupId"), cancelled);
            // a booking checkout: the group's bookings not paid are cancelled
            for (JsonElement e : bookings) {
                JsonObject b = e.getAsJsonObject();
                if (str(b, "bcOrderGroupId").equals(c.var("bcOrderGroupId")) && !bool(b, "isPaid") && !str(b, "status").equals("completed")) {
                    b.addProperty("status", "cancelled");
                }
            }
            return new JsonObject();
        });
        on("Market.cancelCheckout", c -> {
            checkouts.remove(c.var("bcOrderGroupId"));
            return "";
        });
        on("checkoutCancelOrderOnlinePayment", c -> new JsonObject());
        on("getVNPAYPaymentStatus", c -> {
            // As the provider's page ended for the group (see Provider.pay): paid, not paid, or not yet answered.
            JsonObject checkout = checkouts.get(c.var("orderId"));
            String status = checkout == null || !checkout.has("providerCode") ? "PENDING" : bool(checkout, "providerPaid") ? "SUCCESS" : "FAILED";
            return obj("orderId", c.var("orderId"), "paymentStatus", status);
        });
        on("getPayPalTransaction", c -> {
            // A paid PayPal order: the token PayPal gave its payment (as Provider.pay sent it back) and the order's total in
            // USD at the store's rate (getStoreCurrencies), to the cent.
            JsonObject o = order(c.var("orderId"));
            if (o == null || !"PAYPAL".equals(str(o, "paymentMethod")) || !bool(o, "isPaid")) return Reply.error(404, "error.paypalTransaction.notFound");
            String groupId = String.valueOf(lng(o, "bcOrderGroupId"));
            JsonObject checkout = checkouts.get(groupId);
            double rate = 0;
            for (JsonElement e : listField(data.get("getStoreCurrencies").getAsJsonObject(), "rateList")) {
                if ("USD".equals(str(e.getAsJsonObject(), "code"))) rate = num(e.getAsJsonObject(), "exchangeRate");
            }
            return obj("transactionId", checkout != null && checkout.has("paypalOrderId") ? str(checkout, "paypalOrderId") : "EC-" + groupId,
                    "amount", rate > 0 ? Math.round(num(o, "totalPrice") / rate * 100) / 100.0 : 0);
        });
        on("Order3.checkoutDeliveryInfo", c -> {
            // DeliveryMethodResponseModel for the order the app asks about (bcOrderId): its methods.
            long orderId = lng(c.jsonObject(), "bcOrderId");
            return arrayOf(obj("bcOrderGroupId", orderId, "deliveryOrderGroups", data.get("deliveryMethods")));
        });
        on("GoSell.filterOrderList", c -> {
            long uid = userId(c);
            String status = c.q("status");
            JsonArray list = new JsonArray();
            int all = 0, toConfirm = 0, shipped = 0, delivered = 0, cancelled = 0;
            for (JsonElement e : orders) {
                JsonObject o = e.getAsJsonObject();
                if (lng(o, "userId") != uid) continue;
                if (c.q("fromDate") != null && java.time.Instant.parse(str(o, "createdDate")).isBefore(java.time.Instant.parse(c.q("fromDate")))
                        || c.q("toDate") != null && java.time.Instant.parse(str(o, "createdDate")).isAfter(java.time.Instant.parse(c.q("toDate")))) {
                    continue;
                }
                String s = str(o, "status");
                all++;
                if (s.equals("ORDERED") || s.equals("TO_SHIP") || s.equals("TO_CONFIRM")) toConfirm++;
                if (s.equals("SHIPPED")) shipped++;
                if (s.equals("DELIVERED")) delivered++;
                if (s.equals("CANCELLED")) cancelled++;
                if (status == null || status.isEmpty() || status.equals("ALL") || status.equals(s)
                        || status.equals("TO_SHIP") && (s.equals("ORDERED") || s.equals("TO_CONFIRM"))) {
                    list.add(orderSummary(o));
                }
            }
            Reply paged = page(list, c);
            JsonObject counts = obj("orderCount", all, "toConfirmCount", toConfirm, "shippedCount", shipped,
                    "deliveryCount", delivered, "cancelledCount", cancelled);
            JsonObject out = counts.deepCopy();
            out.add("responses", JsonParser.parseString(paged.body));
            out.add("orderListSummaryVM", counts);
            return new Reply(200, ShopBackend.GSON.toJson(out)).header("X-Total-Count", String.valueOf(list.size()));
        });
        on("Market.filterOrderList", c -> myOrders(c));
        on("Market.getOrderList", c -> myOrders(c));
        on("getListRedeemHistory", c -> page(new JsonArray(), c));
        on("GoSell.getMyOrder", c -> orderDetail(c.var("id")));
        on("Market.getMyOrder", c -> orderDetail(c.var(c.vars.containsKey("orderId") ? "orderId" : "id")));
        on("Market.getOrderById", c -> orderDetail(c.var("orderId")));
        on("GoSell.cancelOrder", c -> cancelOrder(c.var("id")));
        on("Market.cancelOrder", c -> cancelOrder(c.var("id")));
        on("getOrderPaymentHistory", c -> listField(order(c.var("orderId")), "debtPaymentHistory"));
        on("getOrderActionHistory", c -> listField(order(c.var("orderId")), "orderActionHistory"));
        on("getPartialDeliveryOrders", c -> {
            JsonObject o = order(c.var("orderId"));
            return o != null && o.has("orderDeliveryInfoModel") ? o.get("orderDeliveryInfoModel") : obj("delivered", 0, "shipped", 0, "notShip", 0, "partialDeliveryInfos", new JsonArray());
        });
        on("getCustomerOrderSummary", c -> {
            double total = 0;
            int count = 0;
            for (JsonElement e : orders) {
                JsonObject o = e.getAsJsonObject();
                if (lng(o, "userId") == userId(c) && !str(o, "status").equals("CANCELLED")) {
                    total += num(o, "totalPrice");
                    count++;
                }
            }
            return obj("totalOrder", count, "totalPurchase", total, "currency", currency);
        });
        on("reOrderAllItem", c -> {
            JsonObject o = order(c.var("orderId"));
            if (o == null) return Reply.error(404, "error.order.notFound");
            // Lines the order's branch has no stock left for are refused with their errors; with isForceAddToCart
            // the others are added (when there are any).
            List<JsonObject> reqs = new ArrayList<>();
            JsonArray errors = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("orderItems")) {
                JsonObject item = e.getAsJsonObject();
                if (bool(item, "isGift")) continue;
                JsonObject req = obj("itemId", lng(item, "itemId"), "quantity", lng(item, "quantity"), "branchId", lng(o.getAsJsonObject("storeBranch"), "id"));
                if (lng(item, "modelId") > 0) req.addProperty("modelId", String.valueOf(lng(item, "modelId")));
                JsonObject error = reOrderStockError(userId(c), req);
                if (error != null) errors.add(error);
                else reqs.add(req);
            }
            if (errors.size() > 0 && (!"true".equals(c.q("isForceAddToCart")) || reqs.isEmpty())) return reOrderErrors(errors);
            JsonArray out = new JsonArray();
            for (JsonObject req : reqs) {
                addLine(userId(c), req);
                out.add(obj("itemId", lng(req, "itemId"), "modelId", ShopBackend.parseLong(str(req, "modelId"), 0), "branchId", lng(req, "branchId"),
                        "quantity", lng(req, "quantity"), "success", true));
            }
            return out;
        });
        on("reOrderItem", c -> {
            JsonObject b = c.jsonObject();
            // the line goes back to the cart of the branch the order was bought at, while that branch has stock left
            JsonObject o = order(str(b, "orderId"));
            if (o == null) return Reply.error(404, "error.order.notFound");
            JsonObject req = obj("itemId", lng(b, "itemId"), "quantity", Math.max(1, lng(b, "quantity")), "branchId", lng(o.getAsJsonObject("storeBranch"), "id"));
            if (lng(b, "modelId") > 0) req.addProperty("modelId", String.valueOf(lng(b, "modelId")));
            JsonObject error = reOrderStockError(userId(c), req);
            if (error != null) return reOrderErrors(arrayOf(error));
            addLine(userId(c), req);
            return "";
        });
        on("getLoyaltyPointDetail", c -> {
            JsonObject o = order(c.var("sourceId"));
            return obj("sourceId", c.var("sourceId"), "type", c.var("type"), "point", o == null ? 0 : num(o, "earnPoint"),
                    "expiredDate", o == null ? "" : str(o, "expiredDateLoyaltyPoint"));
        });
        on("getBillingInfo", c -> {
            JsonObject checkout = checkouts.get(c.var("bcOrderGroupId"));
            if (checkout != null && checkout.has("billingInfo")) return checkout.get("billingInfo");
            // the order detail asks with the order's id: what saveBillingInfo kept on the order
            JsonObject o = order(c.var("bcOrderGroupId"));
            return o != null && o.has("billingInfoModel") ? o.get("billingInfoModel") : new JsonObject();
        });
        on("getMisaInvoice", c -> {
            JsonObject o = order(c.var("orderId"));
            return o != null && o.has("misaInvoice") ? o.get("misaInvoice") : new JsonObject();
        });
        on("getInvoiceLinkView", c -> {
            JsonObject o = order(c.var("orderId"));
            if (o == null || !o.has("misaInvoice")) return Reply.error(400, "Invoice not found");
            return obj("linkView", base + "/invoices/" + c.var("orderId") + "/view");
        });
        on("downloadInvoice", c -> {
            JsonObject b = c.jsonObject();
            JsonObject o = order(str(b, "orderId"));
            if (o == null || !o.has("misaInvoice")) return Reply.error(400, "Invoice not found");
            String type = str(b, "downloadDataType");
            String ct = "XML".equals(type) ? "application/xml" : "PDF".equals(type) ? "application/pdf" : "application/zip";
            return new Reply(200, "invoice " + str(o.getAsJsonObject("misaInvoice"), "invNo") + " of order " + str(o, "id"))
                    .header("Content-Type", ct);
        });
        on("saveGroupBillingInfo", c -> {
            JsonObject checkout = checkouts.get(c.var("bcOrderGroupId"));
            if (checkout != null) checkout.add("billingInfo", c.jsonObject());
            // the orders of the group carry it (those placed later get it from the checkout, see newOrder)
            for (JsonElement e : orders) {
                JsonObject o = e.getAsJsonObject();
                if (String.valueOf(lng(o, "bcOrderGroupId")).equals(c.var("bcOrderGroupId"))) o.add("billingInfoModel", orderBillingInfo(c.jsonObject(), lng(o, "id")));
            }
            JsonArray out = new JsonArray();
            out.add(c.jsonObject());
            return out;
        });
        on("saveBillingInfo", c -> {
            JsonObject b = c.jsonObject();
            JsonObject o = order(str(b, "orderId"));
            if (o != null) o.add("billingInfoModel", b);
            return b;
        });
    }

    /** The billing info of a group as one of its orders keeps it (BillingInfoModel with the order's id). */
    private static JsonObject orderBillingInfo(JsonObject groupInfo, long orderId) {
        JsonObject info = groupInfo.deepCopy();
        info.addProperty("orderId", String.valueOf(orderId));
        return info;
    }

    /** The answer the app reads for reorder lines that cannot be added: 400 with the lines' errors as params. */
    private static Reply reOrderErrors(JsonArray errors) {
        return new Reply(400, ShopBackend.GSON.toJson(obj("status", 400, "title", "error.item.outOfStock", "message", "error.item.outOfStock", "params", errors)));
    }

    /** ReOrderItemError of a reorder line (itemId, modelId, branchId, quantity) that its branch has no stock left for, or null. */
    private JsonObject reOrderStockError(long uid, JsonObject req) {
        JsonObject p = product(lng(req, "itemId"));
        long modelId = ShopBackend.parseLong(str(req, "modelId"), 0);
        long inCart = 0;
        for (JsonObject l : cart(uid)) {
            if (lng(l, "itemId") == lng(req, "itemId") && lng(l, "modelId") == modelId && lng(l, "branchId") == lng(req, "branchId")) inCart += lng(l, "quantity");
        }
        if (p != null && stock(p, variation(p, modelId), lng(req, "branchId")) >= inCart + lng(req, "quantity")) return null;
        return obj("itemId", lng(req, "itemId"), "itemModelId", lng(req, "itemId") + (modelId > 0 ? "_" + modelId : ""),
                "modelId", modelId > 0 ? modelId : null, "errorCode", "OUT_OF_STOCK");
    }

    /** Opens a checkout session of the lines for the user, with an order id for each branch; its bcOrderGroupId. */
    private String openCheckout(long uid, List<JsonObject> lines) {
        String groupId = String.valueOf(nextId++);
        JsonObject checkout = obj("userId", uid, "bcOrderGroupId", groupId);
        JsonArray ls = new JsonArray();
        JsonObject orderIds = new JsonObject();
        for (JsonObject l : lines) {
            ls.add(l);
            String branchId = String.valueOf(lng(l, "branchId"));
            if (!orderIds.has(branchId)) orderIds.addProperty(branchId, nextId++);
        }
        checkout.add("lines", ls);
        checkout.add("orderIdByBranch", orderIds);
        checkouts.put(groupId, checkout);
        return groupId;
    }

    /** The error of a buy link as BuyLinkActivity reads it (message and detail); "error.accessdenied.guestcheckout" asks for a log-in. */
    private static Reply buyLinkError(int status, String message, String detail) {
        return new Reply(status, ShopBackend.GSON.toJson(obj("status", status, "title", message, "message", message, "detail", detail)));
    }

    /**
     * ProductCheckoutV2Response of a checkout: an order per branch with its items priced and its
     * delivery methods, the delivery address, the payment options and the totals. What the app chose
     * (address, delivery methods, payment, points) is echoed; the fee is the chosen method's.
     */
    private JsonObject checkoutView(JsonObject checkout) {
        JsonArray orders = new JsonArray();
        double itemsTotal = 0, shippingFee = 0;
        long totalItem = 0;
        JsonObject orderIds = checkout.getAsJsonObject("orderIdByBranch");
        for (Map.Entry<String, JsonElement> e : orderIds.entrySet()) {
            long branchId = Long.parseLong(e.getKey());
            long orderId = e.getValue().getAsLong();
            JsonArray items = new JsonArray();
            double orderTotal = 0;
            int index = 0;
            for (JsonElement le : checkout.getAsJsonArray("lines")) {
                JsonObject l = le.getAsJsonObject();
                if (lng(l, "branchId") != branchId) continue;
                JsonObject priced = pricedLine(l, index++);
                JsonObject item = new JsonObject();
                for (String k : new String[]{"itemId", "modelId", "quantity", "index", "sellingPrice", "priceDiscount", "discountPrice", "discountAmount",
                        "itemTotalDiscounts", "name", "totalAmount", "imageDTO", "modelName", "conversionUnitName", "giftType", "bxgyId", "redeemCampaignId"}) {
                    if (priced.has(k)) item.add(k, priced.get(k));
                }
                item.addProperty("isSelected", true);
                item.addProperty("taxAmount", 0);
                item.addProperty("flashSale", false);
                items.add(item);
                orderTotal += num(priced, "totalAmount");
                totalItem += lng(l, "quantity");
            }
            JsonObject branch = branch(branchId);
            JsonArray methods = chosenDeliveryMethods(checkout, orderId);
            shippingFee += num(methods.get(0).getAsJsonObject().getAsJsonArray("deliveryOrders").get(0).getAsJsonObject(), "fee");
            orders.add(obj("orderId", orderId, "branchId", branchId, "branchType", branch == null ? "" : str(branch, "branchType"),
                    "branchName", branch == null ? "" : str(branch, "name"), "earningPoint", 0, "usePoint", 0, "orderItems", items,
                    "deliveryMethods", methods, "orderDiscountValues", new JsonArray(), "preTotalPrice", orderTotal));
            itemsTotal += orderTotal;
        }
        JsonObject out = new JsonObject();
        out.addProperty("bcOrderGroupId", Long.parseLong(str(checkout, "bcOrderGroupId")));
        out.add("orders", orders);
        JsonObject deliveryInfo = deliveryInfo(checkout);
        out.add("deliveryInfo", deliveryInfo);
        String fullAddress = deliveryInfo == null ? "" : (str(deliveryInfo, "address") + ", " + str(deliveryInfo, "city"));
        out.add("fullShippingAddress", obj("vn", fullAddress, "en", fullAddress));
        JsonArray options = new JsonArray();
        // the method the app last sent is the selected one (COD before any choice)
        String chosen = checkout.has("req_paymentMethod") && !checkout.get("req_paymentMethod").isJsonNull() ? checkout.get("req_paymentMethod").getAsString() : "COD";
        for (JsonElement m : data.get("paymentMethods").getAsJsonArray()) options.add(obj("paymentMethod", m.getAsString(), "available", true, "selected", m.getAsString().equals(chosen)));
        out.add("paymentOptionsAll", options);
        double discount = couponDiscount(checkout, itemsTotal);
        // Points: the customer's available points, each worth the store's exchange amount, at most the items' worth.
        JsonObject loyalty = data.get("getLoyaltySettings").getAsJsonObject();
        boolean account = accountOf(lng(checkout, "userId")) != null && bool(loyalty, "enabled");
        long available = account ? lng(customerProfile(lng(checkout, "userId")), "availablePoints") : 0;
        double exchange = num(loyalty, "exchangeAmount");
        long maxUse = exchange > 0 ? Math.min(available, (long) Math.floor((itemsTotal - discount) / exchange)) : 0;
        JsonObject req = checkout.has("req_discount") && checkout.get("req_discount").isJsonObject() ? checkout.getAsJsonObject("req_discount") : new JsonObject();
        long usePoint = Math.min(Math.max(0, lng(req, "usePoint")), maxUse);
        double pointDiscount = usePoint * exchange;
        out.add("loyaltyPointInfo", obj("enabled", account, "checkouted", account, "maxUsedPoint", maxUse, "availablePoint", available, "exchangeAmount", exchange));
        out.addProperty("totalItem", totalItem);
        out.addProperty("totalPriceItemOnly", itemsTotal);
        out.addProperty("totalDiscountAmount", discount + pointDiscount);
        out.add("totalDiscounts", new JsonArray());
        out.add("shippingDiscountCode", new JsonArray());
        out.addProperty("totalTaxAmount", 0);
        out.addProperty("shippingFeeAmount", shippingFee);
        out.addProperty("debt", 0);
        out.addProperty("totalPrice", itemsTotal - discount - pointDiscount + shippingFee);
        out.addProperty("totalEarningPoint", 0);
        out.addProperty("usePoint", usePoint);
        out.addProperty("currency", currency);
        if (checkout.has("req_paymentMethod")) out.add("paymentMethod", checkout.get("req_paymentMethod"));
        if (checkout.has("completedDate")) {
            out.addProperty("createdDate", str(checkout, "completedDate"));
            out.addProperty("success", true);
            out.addProperty("paid", bool(checkout, "paidOnline"));
            // BankInfoDTO names the holder accountName
            JsonObject bank = data.get("getStorePaymentSettings").getAsJsonObject().getAsJsonObject("bankTransferInfo").deepCopy();
            bank.addProperty("accountName", str(bank, "accountHolder"));
            out.add("bankInfoDTO", bank);
        }
        if (checkout.has("billingInfo")) out.add("billingInfo", checkout.get("billingInfo"));
        return out;
    }

    private JsonObject coupon(String code) {
        for (JsonElement e : data.get("searchDiscountCodes").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "couponCode").equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private static double minPurchase(JsonObject coupon) {
        for (JsonElement e : listField(coupon, "conditions")) {
            JsonObject cond = e.getAsJsonObject();
            if ("MIN_REQUIREMENTS_PURCHASE_AMOUNT".equals(str(cond, "conditionOption")) && listField(cond, "values").size() > 0) {
                return num(listField(cond, "values").get(0).getAsJsonObject(), "conditionValue");
            }
        }
        return 0;
    }

    /** The discount of the coupon codes the app sent for the checkout (percentage or fixed, over the items' total). */
    private double couponDiscount(JsonObject checkout, double itemsTotal) {
        double discount = 0;
        JsonObject req = checkout.has("req_discount") && checkout.get("req_discount").isJsonObject() ? checkout.getAsJsonObject("req_discount") : null;
        for (JsonElement e : req == null ? new JsonArray() : listField(req, "couponCodes")) {
            JsonObject coupon = coupon(e.getAsString());
            if (coupon == null || itemsTotal < minPurchase(coupon)) continue;
            double value = num(coupon, "couponValue");
            discount += "PERCENTAGE".equals(str(coupon, "couponType")) ? Math.round(itemsTotal * value / 100) : value;
        }
        return Math.min(discount, itemsTotal);
    }

    /** The delivery methods of an order: the one the app chose for it first, then the others. */
    private JsonArray chosenDeliveryMethods(JsonObject checkout, long orderId) {
        JsonArray all = data.get("deliveryMethods").getAsJsonArray();
        long serviceId = 0;
        for (JsonElement e : listField(checkout, "req_allDeliveryMethods")) {
            JsonObject m = e.getAsJsonObject();
            if (lng(m, "bcOrderId") == orderId || lng(m, "orderId") == orderId) serviceId = lng(m, "deliveryServiceId");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            long id = lng(e.getAsJsonObject().getAsJsonArray("deliveryOrders").get(0).getAsJsonObject(), "deliveryServiceId");
            if (id == serviceId) out.add(e);
        }
        for (JsonElement e : all) {
            if (!out.contains(e)) out.add(e);
        }
        return out;
    }

    /** DeliveryInfoModel of a checkout: the one the app sent, else the customer's saved address. */
    private JsonObject deliveryInfo(JsonObject checkout) {
        if (checkout.has("req_deliveryInfo") && checkout.get("req_deliveryInfo").isJsonObject()) return checkout.getAsJsonObject("req_deliveryInfo");
        JsonObject a = customerAddress(lng(checkout, "userId"));
        if (a == null) return null;
        JsonObject info = new JsonObject();
        info.addProperty("contactName", str(a, "fullName"));
        info.addProperty("phoneNumber", str(a, "phoneNumber").isEmpty() ? str(a, "phone") : str(a, "phoneNumber"));
        for (String k : new String[]{"phoneCode", "email", "countryCode", "address", "address2", "locationCode", "districtCode", "wardCode", "city", "zipCode"}) {
            info.addProperty(k, str(a, k));
        }
        return info;
    }

    /**
     * Places the orders of a checkout (one per branch), removes their lines from the cart; an online payment
     * first goes to the provider's page, and the orders are placed once it is paid (getOrderCompleteDetail).
     */
    private Object completeCheckout(Call c, boolean online) {
        JsonObject b = c.jsonObject();
        String groupId = str(b, "bcOrderGroupId");
        JsonObject checkout = checkouts.get(groupId);
        if (checkout == null) return Reply.error(404, "error.order.expired");
        if (checkout.has("completedDate")) return Reply.error(400, "error.checkout.completed");
        for (Map.Entry<String, JsonElement> e : b.entrySet()) checkout.add("req_" + e.getKey(), e.getValue());
        String paymentMethod = str(b, "paymentMethod").isEmpty() ? "COD" : str(b, "paymentMethod");
        if (online) {
            checkout.addProperty("onlineMethod", paymentMethod);
            String page = base + "/payment/pay?bcOrderGroupId=" + groupId;
            return obj("bcOrderGroupId", Long.parseLong(groupId), "url", page, "urlVNPay", page);
        }
        JsonArray orderIds = placeOrders(checkout, paymentMethod);
        return obj("bcOrderGroupId", Long.parseLong(groupId), "bcOrderGroup", obj("id", Long.parseLong(groupId), "orderIds", orderIds));
    }

    /** The result code the app gets back from the provider's return link when the payment went through. */
    private static String paidCode(String method) {
        return method.equals("ATM") || method.equals("VISA") ? "00" : method.equals("VNPT_EPAY") ? "00_000" : "0";
    }

    private JsonArray placeOrders(JsonObject checkout, String paymentMethod) {
        String groupId = str(checkout, "bcOrderGroupId");
        long uid = lng(checkout, "userId");
        checkout.addProperty("completedDate", now());
        if (checkout.has("onlineMethod")) checkout.addProperty("paidOnline", true);
        JsonObject view = checkoutView(checkout);
        JsonArray orderIds = new JsonArray();
        for (JsonElement oe : view.getAsJsonArray("orders")) {
            JsonObject order = newOrder(uid, groupId, oe.getAsJsonObject(), paymentMethod, checkout, view);
            orders.add(order);
            orderIds.add(lng(order, "id"));
            notifications.add(obj("id", String.valueOf(nextId++), "userId", uid, "createdDate", now(), "type", "NOTI_ORDER_SUCCESS_GENERAL",
                    "seen", false, "attachments", obj("order", obj("id", lng(order, "id"), "orderItems", order.get("orderItems")))));
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : checkout.getAsJsonArray("lines")) lines.add(e.getAsJsonObject());
        // the redeemed gifts and the points used are taken from the customer's points
        JsonObject profile = customerProfile(uid);
        profile.addProperty("availablePoints", lng(profile, "availablePoints") - giftPoints(lines) - lng(view, "usePoint"));
        redeemed(uid, lines, giftPoints(lines) + lng(view, "usePoint"), orderIds.size() > 0 ? orderIds.get(0).getAsLong() : 0);
        cart(uid).removeIf(l -> lines.stream().anyMatch(x -> sameLine(x, l)));
        return orderIds;
    }

    /** What a checkout redeemed: the points spent (the account's SPEND and a history entry) and the gifts, on the customer's records. */
    private void redeemed(long uid, List<JsonObject> lines, long points, long orderId) {
        JsonObject account = accountOf(uid);
        if (account == null || points <= 0) return;
        for (JsonElement e : listField(account, "loyaltyPointSummary")) {
            if ("SPEND".equals(str(e.getAsJsonObject(), "event"))) e.getAsJsonObject().addProperty("value", lng(e.getAsJsonObject(), "value") + points);
        }
        array("getLoyaltyHistory").add(obj("id", nextId++, "userId", uid, "point", points, "pointType", "REDEEM", "sourceType", "ORDER",
                "sourceId", orderId, "action", "COMPLETED", "createdDate", now()));
        for (JsonObject l : lines) {
            for (JsonElement e : array("getGsRedeemCampaignItemsInSegments")) {
                JsonObject gift = e.getAsJsonObject();
                if (lng(gift, "campaignId") != lng(l, "redeemCampaignId") || lng(gift, "modelId") != lng(l, "modelId")) continue;
                array("getGiftsOfStoreForUser").add(obj("userId", uid, "campaignId", lng(gift, "campaignId"),
                        "itemId", String.valueOf(lng(gift, "itemId")), "modelId", String.valueOf(lng(gift, "modelId")), "itemName", str(gift, "itemName"),
                        "modelName", str(gift, "modelName"), "imageUrl", str(gift, "itemImage"), "price", num(gift, "price"),
                        "currency", str(data.get("getStoreCurrencyAndCountryProfile").getAsJsonObject(), "symbol"), "point", lng(gift, "loyaltyPoint"),
                        "quantity", lng(l, "quantity"), "expiryDate", str(gift, "endDate"), "checkedOutDate", now()));
            }
        }
    }

    /** OrderDetailModel of one order of a completed checkout. */
    private JsonObject newOrder(long uid, String groupId, JsonObject view, String paymentMethod, JsonObject checkout, JsonObject group) {
        JsonObject order = new JsonObject();
        long branchId = lng(view, "branchId");
        order.addProperty("id", lng(view, "orderId"));
        order.addProperty("userId", uid);
        order.addProperty("status", "ORDERED");
        order.addProperty("type", "PRODUCT");
        order.addProperty("paymentMethod", paymentMethod);
        order.addProperty("isPaid", bool(checkout, "paidOnline"));
        order.addProperty("isNewOrder", true);
        String note = "";
        for (JsonElement e : listField(checkout, "req_lstBcOrder")) {
            JsonObject o = e.getAsJsonObject();
            if (lng(o, "bcOrderId") == lng(view, "orderId") || lng(o, "orderId") == lng(view, "orderId")) note = str(o, "note");
        }
        order.addProperty("note", note);
        order.addProperty("createdDate", now());
        order.addProperty("statusUpdatedDate", now());
        order.addProperty("currency", currency);
        order.addProperty("bcOrderGroupId", Long.parseLong(groupId));
        JsonArray items = new JsonArray();
        long qty = 0;
        for (JsonElement e : view.getAsJsonArray("orderItems")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = obj("itemId", lng(i, "itemId"), "modelId", lng(i, "modelId"), "quantity", lng(i, "quantity"), "giftType", str(i, "giftType"));
            fillOrderItem(item);
            items.add(item);
            qty += lng(i, "quantity");
        }
        JsonObject method = view.getAsJsonArray("deliveryMethods").get(0).getAsJsonObject();
        JsonObject service = method.getAsJsonArray("deliveryOrders").get(0).getAsJsonObject();
        double subtotal = num(view, "preTotalPrice"), fee = num(service, "fee");
        order.add("orderItems", items);
        order.addProperty("subtotal", subtotal);
        order.addProperty("totalPrice", subtotal + fee);
        order.addProperty("totalPayableAmount", subtotal + fee);
        // an order paid online has its total paid, with the payment in its history (see debtPaymentHistory)
        boolean paid = bool(checkout, "paidOnline");
        order.addProperty("paidAmount", paid ? subtotal + fee : 0);
        order.addProperty("totalTaxAmount", 0);
        order.addProperty("totalSummaryDiscounts", 0);
        order.addProperty("totalQuantity", qty);
        order.addProperty("earnPoint", 0);
        order.add("storeBranch", branch(branchId));
        order.add("bcOrderGroup", obj("id", Long.parseLong(groupId), "orderIds", new JsonArray(), "totalPrice", num(group, "totalPrice")));
        JsonObject info = group.get("deliveryInfo").isJsonObject() ? group.getAsJsonObject("deliveryInfo") : new JsonObject();
        order.add("deliveryOrder", obj("status", "NEW", "providerName", str(method, "providerName"), "serviceName", str(service, "serviceName"),
                "originalFee", fee, "deliveryInfo", info));
        order.add("shippingInfo", obj("contactName", str(info, "contactName"), "phone", str(info, "phoneNumber"), "phoneCode", str(info, "phoneCode"),
                "address1", str(info, "address"), "countryCode", str(info, "countryCode"), "insideCityCode", str(info, "locationCode"),
                "district", str(info, "districtCode"), "ward", str(info, "wardCode"), "email", str(info, "email"), "fullAddress", str(group.getAsJsonObject("fullShippingAddress"), "vn")));
        if (paymentMethod.equals("BANK_TRANSFER")) {
            // OrderBankInfoModel names the holder nameHolder
            JsonObject bank = data.get("getStorePaymentSettings").getAsJsonObject().getAsJsonObject("bankTransferInfo").deepCopy();
            bank.addProperty("nameHolder", str(bank, "accountHolder"));
            order.add("orderBankInfo", bank);
        }
        order.add("orderActionHistory", arrayOf(obj("action", "CREATED", "staffName", "", "createdDate", now())));
        order.add("debtPaymentHistory", paid ? arrayOf(obj("paymentAmount", subtotal + fee, "paymentMethod", paymentMethod, "paymentReceivedBy", "",
                "note", "", "createDate", now())) : new JsonArray());
        if (checkout.has("billingInfo")) order.add("billingInfoModel", orderBillingInfo(checkout.getAsJsonObject("billingInfo"), lng(view, "orderId")));
        order.add("couponDiscounts", new JsonArray());
        order.add("summaryDiscounts", new JsonArray());
        order.add("customerInfo", obj("debtAmount", 0));
        order.addProperty("debtAmount", 0);
        return order;
    }

    /** Name, image, prices of an order item from the catalog. */
    private void fillOrderItem(JsonObject item) {
        JsonObject unit = conversionUnit(lng(item, "itemId"), lng(item, "modelId"));   // a carton: its product's model by the unit
        JsonObject p = product(lng(unit != null ? unit : item, "itemId"));
        if (p == null) return;
        JsonObject v = variation(p, lng(unit != null ? unit : item, "modelId"));
        double price = unit != null ? num(unit, "conversionNewPrice") : v != null ? num(v, "newPrice") : num(p, "newPrice");
        if ("BUY_X_GET_Y".equals(str(item, "giftType")) || "REDEEM_GIFT".equals(str(item, "giftType"))) price = 0;   // gifts, as in the cart
        if (!item.has("name")) item.addProperty("name", str(p, "name"));
        if (!item.has("image")) item.add("image", image(p));
        if (!item.has("price")) item.addProperty("price", price);
        if (!item.has("priceAfterDiscount")) item.addProperty("priceAfterDiscount", price);
        item.addProperty("totalAmount", num(item, "priceAfterDiscount") * lng(item, "quantity"));
        if (!item.has("modelName")) item.addProperty("modelName", v == null ? "" : str(v, "name"));
        if (!item.has("conversionUnitName")) item.addProperty("conversionUnitName", str(unit != null ? unit : p, "conversionUnitName"));
        if (!item.has("canReview")) item.addProperty("canReview", true);
        if (!item.has("isGift")) item.addProperty("isGift", "BUY_X_GET_Y".equals(str(item, "giftType")));
        if (!item.has("inventoryManageType")) item.addProperty("inventoryManageType", "PRODUCT");
        if (!item.has("itemTotalDiscounts")) item.add("itemTotalDiscounts", new JsonArray());
    }

    private JsonObject orderSummary(JsonObject o) {
        JsonObject s = new JsonObject();
        for (String k : new String[]{"id", "status", "createdDate", "totalPrice", "currency", "paymentMethod", "isPaid", "totalQuantity", "bcOrderGroupId"}) {
            if (o.has(k)) s.add(k, o.get(k));
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("orderItems")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject p = product(lng(i, "itemId"));
            items.add(obj("itemId", lng(i, "itemId"), "name", str(i, "name"), "imageUrl", imageUrl(p), "price", num(i, "priceAfterDiscount"),
                    "quantity", lng(i, "quantity"), "modelId", lng(i, "modelId"), "modelName", str(i, "modelName"), "giftType", str(i, "giftType")));
        }
        s.add("items", items);
        if (o.has("storeBranch")) s.add("storeBranch", o.get("storeBranch"));
        return s;
    }

    private Object myOrders(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (lng(o, "userId") == userId(c) && (c.q("status") == null || c.q("status").equals(str(o, "status")))) list.add(orderSummary(o));
        }
        return page(list, c);
    }

    private JsonObject order(String id) {
        for (JsonElement e : orders) {
            if (String.valueOf(lng(e.getAsJsonObject(), "id")).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private Object orderDetail(String id) {
        JsonObject o = order(id);
        return o == null ? Reply.error(404, "error.order.notFound") : o;
    }

    private Object cancelOrder(String id) {
        JsonObject o = order(id);
        if (o == null) {
            JsonObject b = booking(id);
            if (b == null) return Reply.error(404, "error.order.notFound");
            b.addProperty("status", "cancelled");
            return b;
        }
        o.addProperty("status", "CANCELLED");
        o.addProperty("statusUpdatedDate", now());
        // cancelled by the buyer (the order's customer): the history names them
        o.getAsJsonArray("orderActionHistory").add(obj("action", "CANCELLED", "staffName", str(users.get(lng(o, "userId")), "displayName"), "createdDate", now()));
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // customer: profile, addresses, currency, bank info, segments, loyalty

    private void registerCustomerHandlers() {
        on("getCustomerProfile", c -> customerProfile(ShopBackend.parseLong(c.var("userId"), userId(c))));
        on("saveCustomerProfile", c -> {
            JsonObject profile = customerProfile(userId(c));
            for (Map.Entry<String, JsonElement> e : c.jsonObject().entrySet()) {
                if (!e.getKey().equals("id")) profile.add(e.getKey(), e.getValue());
            }
            return "";
        });
        on("updateCurrency", c -> {
            JsonObject profile = customerProfile(ShopBackend.parseLong(c.var("userId"), userId(c)));
            // The app sends the code as the whole body (a JSON string); an object with currencyCode is read too.
            String code = c.q("currencyCode") != null ? c.q("currencyCode")
                    : c.json().isJsonPrimitive() ? c.json().getAsString() : str(c.jsonObject(), "currencyCode");
            if (!code.isEmpty()) profile.addProperty("currencyCode", code);
            return profile;
        });
        on("getCustomerAddress", c -> {
            JsonObject a = customerAddress(ShopBackend.parseLong(c.var("userId"), userId(c)));
            return a == null ? new JsonObject() : a;
        });
        on("saveCustomerAddress", c -> {
            JsonObject a = c.jsonObject().deepCopy();
            if (!a.has("id") || a.get("id").isJsonNull()) a.addProperty("id", nextId++);
            customerProfile(userId(c)).add("customerAddress", a);
            return "";
        });
        on("updateCustomerAddress", c -> {
            // RequestUpdateCustomerAddress: {customerId, addressDTO}
            JsonObject a = c.jsonObject().has("addressDTO") && c.jsonObject().get("addressDTO").isJsonObject()
                    ? c.jsonObject().getAsJsonObject("addressDTO").deepCopy() : c.jsonObject().deepCopy();
            if (!a.has("id") || a.get("id").isJsonNull()) a.addProperty("id", nextId++);
            customerProfile(userId(c)).add("customerAddress", a);
            return "";
        });
        on("updateCustomerBankInfo", c -> {
            JsonObject profile = customerProfile(userId(c));
            JsonElement b = c.json();
            profile.add("bankInfos", b.isJsonArray() ? b : arrayOf(b.isJsonObject() ? b : new JsonObject()));
            return "";
        });
        on("getCustomerEmailList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : listField(customerProfile(userId(c)), "emails")) out.add(e);
            return out;
        });
        on("getCustomerPhoneList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : listField(customerProfile(userId(c)), "phones")) out.add(e);
            return out;
        });
        // The catalog's lists answer the children of the code asked for; AddressUtils turns the saved codes back into names.
        on("getListCity", c -> childrenOf("getListCity", "countryCode", c.var("countryCode")));
        on("getListState", handlers.get("getListCity"));
        on("getListDistrict", c -> childrenOf("getListDistrict", "cityCode", c.var("cityCode")));
        on("getListWard", c -> childrenOf("getListWard", "districtCode", c.var("code")));
        on("getCountryByCode", c -> byCode("getListCountries", c));
        on("getCountryByCodeSync", c -> byCode("getListCountries", c));
        // The shop's place search: the sample places whose description holds the typed text, then one place by its id.
        on("getStoreSuggestPlaces", c -> {
            String input = str(c.jsonObject(), "input").toLowerCase(), country = str(c.jsonObject(), "countryCode");
            JsonArray out = new JsonArray();
            for (JsonElement e : array("places")) {
                JsonObject place = e.getAsJsonObject();
                if (!input.isEmpty() && str(place, "description").toLowerCase().contains(input)
                        && (country.isEmpty() || str(place, "countryCode").equalsIgnoreCase(country))) out.add(place);
            }
            return out;
        });
        on("getPlaceDetail", c -> {
            for (JsonElement e : array("places")) {
                if (str(e.getAsJsonObject(), "placeId").equals(str(c.jsonObject(), "placeId"))) return e;
            }
            return Reply.error(404, "error.place.notFound");
        });
        on("getPlaceDetailSync", handlers.get("getPlaceDetail"));
        // The shop's map key, by store id.
        on("getGoogleMapAPIKey", c -> {
            for (JsonElement e : array("googleMapApiKeys")) {
                if (str(e.getAsJsonObject(), "storeId").equals(c.var("storeId"))) return str(e.getAsJsonObject(), "key");
            }
            return Reply.error(404, "error.store.notFound");
        });
        on("getStateByCode", c -> byCode("getListCity", c));
        on("getStateByCodeSync", c -> byCode("getListCity", c));
        on("getCityByCode", c -> byCode("getListCity", c));
        on("getCityByCodeSync", c -> byCode("getListCity", c));
        on("getDistrictByCode", c -> byCode("getListDistrict", c));
        on("getDistrictByCodeSync", c -> byCode("getListDistrict", c));
        on("getWardByCode", c -> byCode("getListWard", c));
        on("getWardByCodeSync", c -> byCode("getListWard", c));
        // A customer buys wholesale when some product has wholesale tiers for one of the customer's segments.
        on("checkUserHasWholeSale", c -> {
            for (JsonElement p : products) {
                for (JsonElement tier : listField(p.getAsJsonObject(), "wholesalePricing")) {
                    if (forCustomer(tier.getAsJsonObject(), c.varLong("userId"))) return obj("isWholeSale", true);
                }
            }
            return obj("isWholeSale", false);
        });
        on("getUserSegments", c -> listField(accountOf(userId(c)), "segments"));
        on("getUserSegmentsByCustomer", handlers.get("getUserSegments"));
        on("searchCustomerProfileByBarCode", c -> {
            for (JsonElement e : accounts) {
                JsonObject profile = e.getAsJsonObject().getAsJsonObject("profile");
                if (profile != null && (c.var("code").equals(str(profile, "barcode")) || c.var("code").equals(String.valueOf(lng(profile, "id"))))) return profile;
            }
            return Reply.error(404, "error.customer.notFound");
        });
        // The summary's EARN is the points the customer has now (the profile's availablePoints, lowered by redeeming).
        on("getLoyaltyPointSummary", c -> {
            JsonArray summary = listField(accountOf(userId(c)), "loyaltyPointSummary").deepCopy();
            for (JsonElement e : summary) {
                if ("EARN".equals(str(e.getAsJsonObject(), "event"))) e.getAsJsonObject().addProperty("value", lng(customerProfile(userId(c)), "availablePoints"));
            }
            return summary;
        });
        on("getMembershipLevel", c -> {
            JsonObject account = accountOf(c.qLong("customerId", userId(c)));
            for (JsonElement tier : array("getMembershipInformation")) {
                if (account != null && lng(tier.getAsJsonObject(), "id") == lng(account, "membershipLevelId")) return tier;
            }
            return new JsonObject();
        });
        // The points the buyer (a user id) has to spend, from the customer's record.
        on("getLoyaltyEarnedPoints", c -> obj("event", "EARNED", "value", lng(customerRecord(ShopBackend.parseLong(c.q("buyerId"), 0), 0), "availablePoints")));
        on("getLoyaltyEarnPointList", c -> page(accountOf(userId(c)) != null ? data.get("loyaltyEarnPointList").getAsJsonArray() : new JsonArray(), c));
        on("getLoyaltyRedeemPointList", c -> page(new JsonArray(), c));
        // The customer's own points: completed totals from the account's summary (EARNED, SPEND), pending and cancelled
        // ones from their history, and the points they have now by expiry date (those expiring first are spent first).
        on("getLoyaltyOverview", c -> {
            long uid = userId(c);
            JsonObject account = accountOf(uid);
            if (account == null) return new JsonObject();
            long available = lng(customerProfile(uid), "availablePoints");
            Map<String, Long> totals = new HashMap<>();
            for (JsonElement e : listField(account, "loyaltyPointSummary")) totals.put(str(e.getAsJsonObject(), "event"), lng(e.getAsJsonObject(), "value"));
            for (JsonElement e : array("getLoyaltyHistory")) {
                JsonObject h = e.getAsJsonObject();
                if (lng(h, "userId") == uid) totals.merge(str(h, "pointType") + "_" + str(h, "action"), lng(h, "point"), Long::sum);
            }
            JsonArray expiry = new JsonArray();
            long spent = -available;
            for (JsonElement e : listField(account, "pointExpiryDates")) spent += lng(e.getAsJsonObject(), "point");
            for (JsonElement e : listField(account, "pointExpiryDates")) {
                long left = lng(e.getAsJsonObject(), "point") - Math.max(0, spent);
                spent -= lng(e.getAsJsonObject(), "point");
                if (left > 0) expiry.add(obj("point", left, "expiryDate", str(e.getAsJsonObject(), "expiryDate")));
            }
            return obj("availablePoints", available, "pendingEarning", totals.getOrDefault("EARN_PENDING", 0L), "pendingRedeem", totals.getOrDefault("REDEEM_PENDING", 0L),
                    "completedEarning", totals.getOrDefault("EARNED", 0L), "completedRedeem", totals.getOrDefault("SPEND", 0L),
                    "cancelledEarning", totals.getOrDefault("EARN_CANCELLED", 0L), "cancelledRedeem", totals.getOrDefault("REDEEM_CANCELLED", 0L), "pointExpiryDates", expiry);
        });
        // The customer's own point history, narrowed by the filter the app sends (sourceId, pointType, sourceType, action).
        on("getLoyaltyHistory", c -> {
            JsonArray out = new JsonArray();
            if (accountOf(userId(c)) == null) return page(out, c);
            for (JsonElement e : array("getLoyaltyHistory")) {
                boolean keep = lng(e.getAsJsonObject(), "userId") == userId(c);
                for (String k : new String[]{"sourceId", "pointType", "sourceType", "action"}) {
                    if (c.q(k) != null && !c.q(k).isEmpty() && !c.q(k).equalsIgnoreCase(str(e.getAsJsonObject(), k))) keep = false;
                }
                if (keep) out.add(e);
            }
            // newest first (the entries a checkout adds come last in the list)
            List<JsonObject> sorted = new ArrayList<>();
            out.forEach(e -> sorted.add(e.getAsJsonObject()));
            sorted.sort(Comparator.comparing((JsonObject h) -> str(h, "createdDate")).reversed());
            return page(toArray(sorted), c);
        });
        // The gifts the customer (the path's user) redeemed and checked out.
        on("getGiftsOfStoreForUser", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : array("getGiftsOfStoreForUser")) {
                if (lng(e.getAsJsonObject(), "userId") == ShopBackend.parseLong(c.var("userId"), userId(c))) out.add(e);
            }
            return out;
        });
        // The customer's debt rows, narrowed by the filter the app posts: created-date and due-date ranges, the debt
        // types (actions, by name), the branches (0: none) and "overdue only" (those with an overdue amount).
        on("getDebtHistory", c -> {
            JsonObject f = c.jsonObject();
            JsonArray out = new JsonArray();
            for (JsonObject d : debts(c)) {
                if (within(str(d, "createdDate"), str(f, "fromCreatedDate"), str(f, "toCreatedDate"))
                        && within(str(d, "paymentDueDate"), str(f, "fromPaymentDueDate"), str(f, "toPaymentDueDate"))
                        && (listField(f, "actions").isEmpty() || listField(f, "actions").contains(new JsonPrimitive(str(d, "name"))))
                        && (listField(f, "branchIds").isEmpty() || listField(f, "branchIds").contains(new JsonPrimitive(lng(d, "branchId"))))
                        && (!bool(f, "showOverDueOnly") || num(d, "amountOverDue") > 0)) {
                    out.add(d);
                }
            }
            return page(out, c);
        });
        // The totals of the customer's rows created in the range asked: to collect = their amounts, collected = amount
        // less remaining, overdue = their overdue amounts; opening = what the rows created before it still owe,
        // ending = opening plus what the range's rows still owe.
        on("getDebtSummary", c -> {
            String from = str(c.jsonObject(), "fromCreatedDate"), to = str(c.jsonObject(), "toCreatedDate");
            long opening = 0, toCollect = 0, collected = 0, remaining = 0, overdue = 0, toCollectCount = 0, collectedCount = 0, overdueCount = 0;
            for (JsonObject d : debts(c)) {
                if (within(str(d, "createdDate"), from, to)) {
                    toCollect += lng(d, "amount");
                    toCollectCount++;
                    long paid = lng(d, "amount") - lng(d, "debtRemaining");
                    if (paid > 0) {
                        collected += paid;
                        collectedCount++;
                    }
                    remaining += lng(d, "debtRemaining");
                    if (lng(d, "amountOverDue") > 0) {
                        overdue += lng(d, "amountOverDue");
                        overdueCount++;
                    }
                } else if (!from.isEmpty() && within(str(d, "createdDate"), "", from)) {
                    opening += lng(d, "debtRemaining");
                }
            }
            return obj("opening", opening, "toCollect", toCollect, "collected", collected, "ending", opening + remaining, "overdue", overdue,
                    "toCollectCount", toCollectCount, "collectedCount", collectedCount, "overdueCount", overdueCount);
        });
        // The drop-ship partner profile of an account that has one; other users are no partners (404).
        on("getPartnerProfile", c -> {
            JsonObject account = accountOf(userId(c));
            return account != null && account.has("partner") ? account.get("partner") : Reply.error(404, "error.partner.notFound");
        });
        // The registration is kept as the account's partner profile, pending the shop's approval.
        on("partnerRegistration", c -> {
            JsonObject account = accountOf(userId(c));
            if (account == null) return Reply.error(401, "error.unauthorized");
            JsonObject partner = c.jsonObject().deepCopy();
            partner.addProperty("id", nextId++);
            partner.addProperty("partnerCode", "P" + partner.get("id").getAsString());
            partner.addProperty("partnerStatus", "PENDING");
            partner.add("commissions", new JsonArray());
            account.add("partner", partner);
            return "";
        });
        // The products the commission covers, one row per variation (modelId "0": a product without), paged.
        on("getCommissionById", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : products) {
                JsonObject p = e.getAsJsonObject();
                if (!covers(commissionWithId(c.varLong("commissionId")), p)) continue;
                JsonArray models = listField(p, "lstVariations");
                JsonObject img = image(p);
                for (int i = 0; i < Math.max(1, models.size()); i++) {
                    JsonObject v = models.size() == 0 ? null : models.get(i).getAsJsonObject();
                    String modelId = v == null ? "0" : String.valueOf(lng(v, "id"));
                    out.add(obj("id", lng(p, "id") + "-" + modelId, "itemId", String.valueOf(lng(p, "id")), "modelId", modelId,
                            "itemName", str(p, "name"), "modelName", v == null ? "" : str(v, "name"), "conversionUnitName", str(p, "conversionUnitName"),
                            "seoUrl", "product/" + lng(p, "id") + (v == null ? "" : "?varId=" + modelId),
                            "image", obj("imageUUID", str(img, "imageUUID"), "urlPrefix", str(img, "urlPrefix"), "extension", str(img, "extension"), "fullUrl", imageUrl(p))));
                }
            }
            return page(out, c);
        });
        // The partner's percentage commissions that cover the product, with their rate and the product's variations.
        on("getItemCommission", c -> {
            JsonObject p = product(ShopBackend.parseLong(c.var("itemId"), 0));
            JsonArray out = new JsonArray();
            for (long rate : commissionRates(partnerWithId(c.varLong("partnerId")), p)) {
                JsonArray items = new JsonArray();
                for (JsonElement v : listField(p, "lstVariations")) items.add(obj("modelId", lng(v.getAsJsonObject(), "id")));
                out.add(obj("rate", rate, "items", items));
            }
            return out;
        });
        // The address of the partner's report file (partnerReportFile) for the period asked; xlsx is the type made.
        on("getPartnerReport", c -> {
            JsonObject partner = partnerWithId(c.varLong("partnerId"));
            if (partner == null) return Reply.error(404, "error.partner.notFound");
            if (!"xlsx".equals(c.var("fileType"))) return Reply.error(400, "error.report.fileType");
            StringBuilder period = new StringBuilder();
            for (String k : new String[]{"fromDate", "toDate"}) {
                if (c.q(k) != null && !c.q(k).isEmpty()) period.append(period.length() == 0 ? "?" : "&").append(k).append('=').append(URLEncoder.encode(c.q(k), StandardCharsets.UTF_8));
            }
            return obj("body", base + "/reports/dropship/" + lng(partner, "id") + "/order-payout-" + str(partner, "partnerCode") + ".xlsx" + period,
                    "statusCode", "OK", "statusCodeValue", 200);
        });
        // The report file that address names: the partner's orders of the period and their totals.
        on("partnerReportFile", c -> {
            JsonObject partner = partnerWithId(c.varLong("partnerId"));
            if (partner == null || !c.var("file").equals("order-payout-" + str(partner, "partnerCode") + ".xlsx")) return Reply.error(404, "error.notFound");
            return Reply.file("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", partnerReport(partner, c.q("fromDate"), c.q("toDate")));
        });
        // A gift is redeemable when the customer's points, less those of the gifts already in the cart, cover its point price.
        on("validateGsRedeemCampaignItem", c -> {
            JsonObject b = c.jsonObject();
            long available = lng(customerProfile(userId(c)), "availablePoints") - giftPoints(cart(userId(c)));
            for (JsonElement e : array("getGsRedeemCampaignItemsInSegments")) {
                JsonObject gift = e.getAsJsonObject();
                if (lng(gift, "campaignId") == lng(b, "campaignId") && lng(gift, "modelId") == lng(b, "modelId")) {
                    if (lng(gift, "loyaltyPoint") > available) {
                        return obj("valid", false, "error", obj("code", "USER_POINT_NOT_ENOUGH"));
                    }
                    return obj("valid", true);
                }
            }
            return obj("valid", false, "error", obj("code", "CAMPAIGN_NOT_RUNNING"));
        });
        on("getNotificationBell", c -> {
            int unread = 0;
            for (JsonElement e : notifications) {
                if (lng(e.getAsJsonObject(), "userId") == userId(c) && !bool(e.getAsJsonObject(), "seen")) unread++;
            }
            return new JsonPrimitive(unread);
        });
        on("getUnreadNumber", handlers.get("getNotificationBell"));
    }

    /** The drop-ship partner profile (an account's "partner") with that id, or null. */
    private JsonObject partnerWithId(long id) {
        for (JsonElement a : accounts) {
            JsonObject partner = a.getAsJsonObject().getAsJsonObject("partner");
            if (partner != null && lng(partner, "id") == id) return partner;
        }
        return null;
    }

    /** The rates of the partner's percentage commissions that cover the product (getItemCommission). */
    private static List<Long> commissionRates(JsonObject partner, JsonObject p) {
        List<Long> rates = new ArrayList<>();
        for (JsonElement e : listField(partner, "commissions")) {
            JsonObject commission = e.getAsJsonObject();
            if (p != null && "PERCENTAGE".equals(str(commission, "rateType")) && covers(commission, p)) rates.add(lng(commission, "rate"));
        }
        return rates;
    }

    /** The partners' commission with that id, or null. */
    private JsonObject commissionWithId(long id) {
        for (JsonElement a : accounts) {
            for (JsonElement e : listField(a.getAsJsonObject().getAsJsonObject("partner"), "commissions")) {
                if (lng(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the commission covers the product: all products, its products (itemIds) or those of its collections (collectionIds). */
    private static boolean covers(JsonObject commission, JsonObject p) {
        if ("ALL_PRODUCTS".equals(str(commission, "type"))) return "BUSINESS_PRODUCT".equals(str(p, "itemType"));
        boolean byProduct = "SPECIFIC_PRODUCTS".equals(str(commission, "type"));
        for (JsonElement id : listField(commission, byProduct ? "itemIds" : "collectionIds")) {
            if (byProduct ? id.getAsLong() == lng(p, "id") : inCollection(p, id.getAsLong())) return true;
        }
        return false;
    }

    /**
     * The partner's report (xlsx): the drop-ship orders created in the period (a missing bound: no limit), as listed, then
     * their number, revenue, commission and approved commission.
     */
    private byte[] partnerReport(JsonObject partner, String from, String to) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Workbook book = new Workbook(out, "ShopBackend", "1.0");
        Worksheet sheet = book.newWorksheet("Orders");
        sheet.value(0, 0, "Partner");
        sheet.value(0, 1, str(partner, "partnerCode") + " – " + str(partner, "name"));
        sheet.value(1, 0, "Period");
        sheet.value(1, 1, (from == null ? "" : from) + " – " + (to == null ? "" : to));
        String[] head = {"Order", "Date", "Customer", "Order total", "Commission", "Order status", "Approval"};
        for (int i = 0; i < head.length; i++) sheet.value(3, i, head[i]);
        int row = 4;
        double revenue = 0, commission = 0, approved = 0;
        for (JsonElement e : listField(data.get("getPartnerOrders").getAsJsonObject(), "orders")) {
            JsonObject o = e.getAsJsonObject();
            Instant created = Instant.parse(str(o, "createdDate"));
            if (!str(o, "partnerCode").equals(str(partner, "partnerCode")) || from != null && created.isBefore(Instant.parse(from))
                    || to != null && created.isAfter(Instant.parse(to))) continue;
            Object[] cells = {str(o, "bcOrderId"), str(o, "createdDate"), str(o, "customerName"), num(o, "bcOrderTotal"),
                    num(o, "commissionAmount"), str(o, "gosellOrderStatus"), str(o, "approveStatus")};
            for (int i = 0; i < cells.length; i++) {
                if (cells[i] instanceof Double) sheet.value(row, i, (Double) cells[i]);
                else sheet.value(row, i, (String) cells[i]);
            }
            row++;
            revenue += num(o, "bcOrderTotal");
            commission += num(o, "commissionAmount");
            if ("APPROVED".equals(str(o, "approveStatus"))) approved += num(o, "commissionAmount");
        }
        sheet.value(row + 1, 0, "Total orders");
        sheet.value(row + 1, 1, row - 4);
        sheet.value(row + 2, 0, "Total revenue");
        sheet.value(row + 2, 1, revenue);
        sheet.value(row + 3, 0, "Total commission");
        sheet.value(row + 3, 1, commission);
        sheet.value(row + 4, 0, "Approved commission");
        sheet.value(row + 4, 1, approved);
        book.finish();
        return out.toByteArray();
    }

    /** The debt rows of the customer the token names (none for a guest). */
    private List<JsonObject> debts(Call c) {
        List<JsonObject> out = new ArrayList<>();
        String uid = String.valueOf(userId(c));
        for (JsonElement e : array("getDebtHistory")) {
            if (str(e.getAsJsonObject(), "customerUserId").equals(uid)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Whether the date lies in the range (ISO dates with offset; an empty or missing bound is open). */
    private static boolean within(String date, String from, String to) {
        boolean noFrom = from == null || from.isEmpty(), noTo = to == null || to.isEmpty();
        if (noFrom && noTo) return true;
        if (date == null || date.isEmpty()) return false;
        java.time.Instant d = OffsetDateTime.parse(date).toInstant();
        return (noFrom || !d.isBefore(OffsetDateTime.parse(from).toInstant())) && (noTo || !d.isAfter(OffsetDateTime.parse(to).toInstant()));
    }

    /** The entry of a catalog list (ISO3166Model) whose code is the path's one variable. */
    private Object byCode(String listKey, Call c) {
        String code = c.vars.values().iterator().next();
        for (JsonElement e : array(listKey)) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e;
        }
        return Reply.error(404, "error.notFound");
    }

    private JsonArray childrenOf(String listKey, String parentField, String parentCode) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(listKey)) {
            if (str(e.getAsJsonObject(), parentField).equalsIgnoreCase(parentCode)) out.add(e);
        }
        return out;
    }

    /** CustomerProfileModel of a user: the account's, or one made from the user (kept for later calls). */
    private JsonObject customerProfile(long uid) {
        JsonObject account = accountOf(uid);
        if (account != null && account.has("profile")) return account.getAsJsonObject("profile");
        return profiles.computeIfAbsent(uid, id -> {
            JsonObject user = users.get(id);
            return obj("id", id, "fullName", user == null ? "" : str(user, "displayName"), "currencyCode", currency,
                    "emails", new JsonArray(), "phones", new JsonArray(), "bankInfos", new JsonArray());
        });
    }

    private JsonObject customerAddress(long uid) {
        JsonObject profile = customerProfile(uid);
        return profile.has("customerAddress") && profile.get("customerAddress").isJsonObject() ? profile.getAsJsonObject("customerAddress") : null;
    }

    // ---------------------------------------------------------------------------------------------
    // service bookings

    private void registerBookingHandlers() {
        on("addServiceToCart", c -> {
            JsonObject b = c.jsonObject().deepCopy();
            b.addProperty("id", nextId++);
            bookingCart(userId(c)).add(b);
            return bookingCartView(userId(c));
        });
        on("getServiceShoppingCart", c -> bookingCartView(userId(c)));
        on("getMyBookingShoppingCartInfo", c -> obj("itemCount", bookingCart(userId(c)).size()));
        on("editServiceBookingCartItem", c -> {
            List<JsonObject> cart = bookingCart(userId(c));
            JsonObject b = c.jsonObject();
            cart.removeIf(l -> lng(l, "itemId") == lng(b, "itemId") && lng(l, "modelId") == lng(b, "modelId"));
            JsonObject line = b.deepCopy();
            line.addProperty("id", nextId++);
            cart.add(line);
            return bookingCartView(userId(c));
        });
        on("editServiceBookingCartItemWithOnlyChangeQuantity", c -> {
            // Only the quantity of the service's cart line changes; its time, location and contact stay.
            JsonObject b = c.jsonObject();
            for (JsonObject l : bookingCart(userId(c))) {
                if (lng(l, "itemId") == lng(b, "itemId") && lng(l, "modelId") == lng(b, "modelId")) l.addProperty("quantity", Math.max(1, lng(b, "quantity")));
            }
            return bookingCartView(userId(c));
        });
        on("deleteShoppingCartItemBooking", c -> {
            bookingCart(userId(c)).removeIf(l -> lng(l, "itemId") == c.varLong("itemId")
                    && (!c.vars.containsKey("modelId") || lng(l, "modelId") == c.varLong("modelId")));
            return bookingCartView(userId(c));
        });
        on("makeServiceBooking", this::book);
        on("checkoutServiceBookingWithCoupon", this::book);
        on("serviceBookingConfirmPaymentCash", c -> confirmBooking(c, "CASH"));
        on("serviceBookingConfirmPaymentBankTransfer", c -> confirmBooking(c, "BANK_TRANSFER"));
        on("serviceBookingConfirmOnline", c -> {
            JsonObject out = confirmBooking(c, c.var("provider"));
            // The provider's page, played by this server (bookingPaymentPage).
            out.addProperty("paymentUrl", base + "/payment/booking/" + str(out, "bcOrderGroupId") + "/" + c.var("provider"));
            return out;
        });
        on("bookingPaymentPage", c -> {
            // The provider's page: "pay" or "cancel" (?action=) records the result and goes to the return link that carries it.
            String group = c.var("bcOrderGroupId"), provider = c.var("provider"), action = c.q("action");
            String page = base + "/payment/booking/" + group + "/" + provider;
            if (action == null) return "<a href=\"" + page + "?action=pay\">Pay</a> <a href=\"" + page + "?action=cancel\">Cancel</a>";
            boolean paid = action.equals("pay");
            for (JsonElement e : bookings) {
                JsonObject b = e.getAsJsonObject();
                if (str(b, "bcOrderGroupId").equals(group) && str(b, "paymentMethod").equals(provider)) b.addProperty("paymentResult", paid ? "PAID" : "CANCELLED");
            }
            String back = provider.equals("MOMO") ? "shop-momo-app.example://orderservices2/api/payment/result/momo?bcOrderGroupId=" + group + "&resultCode=" + (paid ? "0" : "1006")
                    : provider.equals("PAYPAL") ? "shop-paypal-app.example://shopping-cart/paypal-smart-checkout/create-order/callback?token=" + group + "&resultCode=" + (paid ? "0" : "200")
                    : page + "/return?bcOrderGroupId=" + group + "&vnp_ResponseCode=" + (paid ? "00" : "24");
            return new Reply(302, "").header("Location", back);
        });
        on("checkStatusPayPalOrder", c -> {
            // A booking's PayPal capture (its return link's token is the order group): completed when paid.
            for (JsonElement e : bookings) {
                JsonObject b = e.getAsJsonObject();
                if (str(b, "bcOrderGroupId").equals(c.var("approveId")) && str(b, "paymentMethod").equals("PAYPAL")) {
                    return obj("status", str(b, "paymentResult").equals("PAID") ? "COMPLETED" : "VOIDED");
                }
            }
            return null;
        });
        on("finishServiceBookingConfirmOnline", c -> {
            // Paid when the provider's page said so for this group and provider.
            JsonArray ids = new JsonArray();
            for (JsonElement e : bookings) {
                JsonObject b = e.getAsJsonObject();
                if (!str(b, "bcOrderGroupId").equals(c.var("bcOrderGroupId")) || !str(b, "paymentMethod").equals(c.var("provider"))) continue;
                if (!str(b, "paymentResult").equals("PAID")) return Reply.error(400, "error.payment.notPaid");
                b.addProperty("isPaid", true);
                ids.add(lng(b, "bookingId"));
            }
            if (ids.size() == 0) return Reply.error(404, "error.payment.notFound");
            return obj("bcOrderGroupId", c.var("bcOrderGroupId"), "orderIds", ids, "success", true);
        });
        on("getServiceBookingList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : bookings) {
                if (lng(e.getAsJsonObject(), "userId") == userId(c)) list.add(e);
            }
            return page(list, c);
        });
        on("getUpcomingBooking", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : bookings) {
                JsonObject b = e.getAsJsonObject();
                if (lng(b, "userId") == userId(c) && !str(b, "status").equals("cancelled") && !str(b, "status").equals("completed") && str(b, "bookingTime").compareTo(now()) > 0) list.add(b);
            }
            return list;
        });
        on("getServiceBookingDetail", c -> {
            // Order: the booking's record (status, time, location, ...) with its id and its booked service as an order item.
            JsonObject b = booking(c.var("bookingId"));
            if (b == null) return Reply.error(404, "error.booking.notFound");
            JsonObject p = product(lng(b, "itemId"));
            JsonObject v = p == null ? null : variation(p, lng(b, "modelId"));
            double price = p == null ? 0 : v != null ? num(v, "newPrice") : num(p, "newPrice");
            long quantity = Math.max(1, lng(b, "quantity"));
            JsonObject item = obj("itemId", lng(b, "itemId"), "name", str(b, "serviceName"), "modelId", lng(b, "modelId"), "modelName", v == null ? "" : str(v, "name"),
                    "quantity", quantity, "price", price, "totalAmount", price * quantity);
            item.add("image", p == null ? JsonNull.INSTANCE : image(p));
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject detail = b.deepCopy();
            detail.addProperty("id", lng(b, "bookingId"));
            detail.add("orderItems", items);
            return detail;
        });
        // Only a booking still waiting or confirmed can be cancelled.
        on("cancelServiceBooking", c -> {
            JsonObject b = booking(c.var("bookingId"));
            if (b == null) return Reply.error(404, "error.booking.notFound");
            if (!str(b, "status").equals("waiting") && !str(b, "status").equals("confirmed")) return Reply.error(400, "error.booking.cannotCancel");
            b.addProperty("status", "cancelled");
            return "";
        });
    }

    private List<JsonObject> bookingCart(long uid) {
        return bookingCarts.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** MyShoppingCartModel of the booking cart: its lines by branch, with the service's name, price and image. */
    private JsonObject bookingCartView(long uid) {
        Map<Long, JsonArray> byBranch = new LinkedHashMap<>();
        for (JsonObject l : bookingCart(uid)) {
            JsonObject p = product(lng(l, "itemId"));
            JsonObject v = p == null ? null : variation(p, lng(l, "modelId"));
            JsonObject item = l.deepCopy();
            long branchId = lng(l, "branchId") > 0 ? lng(l, "branchId") : defaultBranchId();
            item.addProperty("id", String.valueOf(lng(l, "id")));
            item.addProperty("branchId", branchId);
            item.addProperty("name", p == null ? "" : str(p, "name"));
            item.addProperty("modelName", v == null ? "" : str(v, "name"));
            item.addProperty("price", p == null ? 0 : v != null ? num(v, "newPrice") : num(p, "newPrice"));
            item.addProperty("orgPrice", p == null ? 0 : v != null ? num(v, "orgPrice") : num(p, "unitPrice"));
            item.add("image", p == null ? JsonNull.INSTANCE : image(p));
            item.addProperty("remainingStock", p == null ? 0 : stock(p, v, branchId));
            if (!item.has("quantity")) item.addProperty("quantity", 1);
            byBranch.computeIfAbsent(branchId, k -> new JsonArray()).add(item);
        }
        JsonArray groups = new JsonArray();
        byBranch.forEach((branchId, items) -> groups.add(obj("branchId", branchId, "shopCartItems", items)));
        return obj("shopCartItemGroups", groups);
    }

    /**
     * Books services, a booking per line. A checkout of the booking cart (the request's items) books those cart lines at
     * the request's quantities, less the request's coupon, and takes only them out of the cart; otherwise the cart's
     * lines (or the request's) are booked and the cart emptied.
     */
    private Object book(Call c) {
        long uid = userId(c);
        JsonObject req = c.jsonObject();
        List<JsonObject> lines = new ArrayList<>();
        List<JsonObject> picked = new ArrayList<>();
        if (req.has("items")) {
            for (JsonElement e : listField(req, "items")) {
                JsonObject item = e.getAsJsonObject();
                for (JsonObject l : bookingCart(uid)) {
                    if (lng(l, "itemId") != lng(item, "itemId") || lng(l, "modelId") != lng(item, "modelId") || picked.contains(l)) continue;
                    picked.add(l);
                    JsonObject line = l.deepCopy();
                    line.addProperty("quantity", Math.max(1, lng(item, "quantity")));
                    lines.add(line);
                    break;
                }
            }
            if (lines.isEmpty()) return Reply.error(400, "error.shopCart.empty");
        } else {
            picked.addAll(bookingCart(uid));
            lines.addAll(picked);
            if (lines.isEmpty()) lines.add(req);
        }
        // the coupon: over the booked services' total, refused when unknown or when the total is under its minimum
        double total = 0;
        for (JsonObject l : lines) total += servicePrice(l) * Math.max(1, lng(l, "quantity"));
        String code = str(req, "couponCode");
        JsonObject coupon = code.isEmpty() ? null : coupon(code);
        if (!code.isEmpty() && (coupon == null || total < minPurchase(coupon))) return Reply.error(400, "error.coupon.invalid");
        double discount = coupon == null ? 0 : couponDiscount(obj("req_discount", obj("couponCodes", arrayOf(new JsonPrimitive(code)))), total);
        String groupId = String.valueOf(nextId++);
        JsonArray ids = new JsonArray();
        double discountLeft = discount;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject l = lines.get(i);
            JsonObject p = product(lng(l, "itemId"));
            JsonObject branch = branch(lng(l, "branchId") > 0 ? lng(l, "branchId") : defaultBranchId());
            long id = nextId++;
            String time = str(l, "bookingTime").isEmpty() ? str(l, "bookingDate") : str(l, "bookingTime");
            JsonObject booking = obj("bookingId", id, "userId", uid, "bcOrderGroupId", groupId, "itemId", lng(l, "itemId"), "modelId", lng(l, "modelId"),
                    "quantity", lng(l, "quantity"), "serviceName", p == null ? "" : str(p, "name"),
                    "bookingTime", time, "location", !str(l, "location").isEmpty() ? str(l, "location") : branch == null ? "" : str(branch, "name"), "status", "waiting",
                    "image", imageUrl(p), "servicePhoneNumber", str(data.get("getStoreInfo").getAsJsonObject(), "contactNumber"));
            // each booking takes its share of the coupon's discount (the last one what is left)
            double lineTotal = servicePrice(l) * Math.max(1, lng(l, "quantity"));
            double share = i == lines.size() - 1 ? discountLeft : Math.round(discount * lineTotal / total);
            discountLeft -= share;
            booking.addProperty("totalPrice", lineTotal - share);
            if (coupon != null) {
                booking.addProperty("couponCode", code);
                booking.addProperty("discountAmount", share);
            }
            bookings.add(booking);
            ids.add(id);
        }
        bookingCart(uid).removeIf(l -> picked.stream().anyMatch(x -> x == l));
        return obj("bcOrderGroupId", Long.parseLong(groupId), "orderIds", ids, "bcOrderGroup", obj("id", Long.parseLong(groupId), "orderIds", ids));
    }

    /** The price of a booked service (its model's, or the service's). */
    private double servicePrice(JsonObject line) {
        JsonObject p = product(lng(line, "itemId"));
        JsonObject v = p == null ? null : variation(p, lng(line, "modelId"));
        return p == null ? 0 : v != null ? num(v, "newPrice") : num(p, "newPrice");
    }

    /** Confirms the bookings of the order group with this payment method and the app's note. */
    private JsonObject confirmBooking(Call c, String paymentMethod) {
        String groupId = str(c.jsonObject(), "bcOrderGroupId");
        JsonArray ids = new JsonArray();
        for (JsonElement e : bookings) {
            if (!str(e.getAsJsonObject(), "bcOrderGroupId").equals(groupId)) continue;
            ids.add(lng(e.getAsJsonObject(), "bookingId"));
            e.getAsJsonObject().addProperty("paymentMethod", paymentMethod);
            e.getAsJsonObject().addProperty("note", str(c.jsonObject(), "note"));
        }
        return obj("bcOrderGroupId", groupId, "orderIds", ids, "success", true);
    }

    private JsonObject booking(String id) {
        for (JsonElement e : bookings) {
            if (String.valueOf(lng(e.getAsJsonObject(), "bookingId")).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // notifications (messages)

    private void registerNotificationHandlers() {
        on("getNotificationList", c -> {
            JsonArray list = new JsonArray();
            for (int i = notifications.size() - 1; i >= 0; i--) {
                JsonObject n = notifications.get(i).getAsJsonObject();
                if (lng(n, "userId") == userId(c)) list.add(n);
            }
            if (!c.query.containsKey("size")) c.query.put("size", "20");
            return page(list, c);
        });
        on("markOneAsRead", c -> {
            for (JsonElement e : notifications) {
                if (str(e.getAsJsonObject(), "id").equals(c.var("id"))) e.getAsJsonObject().addProperty("seen", true);
            }
            return "";
        });
        on("markAllAsRead", c -> {
            for (JsonElement e : notifications) {
                if (lng(e.getAsJsonObject(), "userId") == userId(c)) e.getAsJsonObject().addProperty("seen", true);
            }
            return "";
        });
        on("resetUnreadNumber", handlers.get("markAllAsRead"));
        on("clearNotificationBell", handlers.get("markAllAsRead"));
        on("registerDeviceToken", c -> {
            // The device is registered for the logged-in user of the path, with an "ANDROID_" token
            // and the shop as sender; the answer lists the user's receivers.
            JsonObject b = c.jsonObject();
            if (userId(c) != c.varLong("user_id") || !str(b, "deviceToken").startsWith("ANDROID_") || !b.has("senderId")) {
                return Reply.error(400, "error.deviceToken.invalid");
            }
            JsonObject receiver = new JsonObject();
            receiver.addProperty("userId", userId(c));
            receiver.addProperty("deviceToken", str(b, "deviceToken"));
            receiver.add("senderId", b.get("senderId"));
            JsonArray list = new JsonArray();
            list.add(receiver);
            return list;
        });
        // The chat node of a user or a store: the key of its entry under "Users" in the realtime
        // database ("user-node-<id>", "shop-node-<id>").
        on("getFirebaseUserNode", c -> obj("node", ("STORE".equals(c.var("userType")) ? "shop-node-" : "user-node-") + c.var("userId")));
        // The chat room of the two accounts of the request ("me" and "friend", each a userId and userType): one
        // room per pair, the same whichever of the two asks.
        on("createChatRoom", c -> {
            JsonObject b = c.jsonObject();
            if (!b.has("me") || !b.has("friend")) return Reply.error(400, "error.chatRoom.invalid");
            String me = str(b.getAsJsonObject("me"), "userType") + "-" + str(b.getAsJsonObject("me"), "userId");
            String friend = str(b.getAsJsonObject("friend"), "userType") + "-" + str(b.getAsJsonObject("friend"), "userId");
            return obj("roomId", "room-" + (me.compareTo(friend) < 0 ? me + "-" + friend : friend + "-" + me));
        });
        on("getLiveStreamInfo", c -> {
            for (JsonElement e : array("getListLiveStreamInfo")) {
                if (String.valueOf(lng(e.getAsJsonObject(), "id")).equals(c.var("id"))) return e.getAsJsonObject();
            }
            return Reply.error(404, "error.livestream.notFound");
        });
        on("deleteMessage", c -> {
            for (int i = notifications.size() - 1; i >= 0; i--) {
                if (str(notifications.get(i).getAsJsonObject(), "id").equals(c.var("id"))) notifications.remove(i);
            }
            return "";
        });
        // The files the app uploads (a chat photo): each file of the multipart body is kept under images/uploads/ by a new
        // id and answered as ImageUploadResponse, whose urlPrefix, id and extension make its address.
        on("uploadFiles", c -> {
            String body = new String(c.bytes, StandardCharsets.ISO_8859_1);
            JsonArray out = new JsonArray();
            String boundary = body.startsWith("--") && body.contains("\r\n") ? body.substring(0, body.indexOf("\r\n")) : null;
            for (String part : boundary == null ? new String[0] : body.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                if (!name.find() || !part.endsWith("\r\n")) continue;
                String file = name.group(1);
                String ext = file.contains(".") ? file.substring(file.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "jpg";
                long id = nextId++;
                uploads.put("images/uploads/" + id + "." + ext, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                out.add(obj("id", id, "name", file, "urlPrefix", base + "/images/uploads", "extension", ext));
            }
            return out.size() == 0 ? Reply.error(400, "error.upload.noFile") : out;
        });
    }

    /** A file the app uploaded, by its path (images/uploads/<id>.<extension>); null for any other path. */
    synchronized byte[] uploaded(String path) {
        return uploads.get(path);
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers

    private JsonArray array(String key) {
        JsonElement e = data.get(key);
        if (e == null) {
            e = new JsonArray();
            data.put(key, e);
        }
        return e.getAsJsonArray();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonArray arrayOf(JsonElement... es) {
        JsonArray a = new JsonArray();
        for (JsonElement e : es) a.add(e);
        return a;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonArray listField(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull() || !o.get(k).isJsonPrimitive()) return 0;
        try {
            return o.get(k).getAsLong();
        } catch (NumberFormatException e) {
            return ShopBackend.parseLong(o.get(k).getAsString(), 0);
        }
    }

    static double num(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull() || !o.get(k).isJsonPrimitive()) return 0;
        try {
            return o.get(k).getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsBoolean();
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
    }
}
