/*
 * Gson-mapped store info read through getters. Only allowCheckoutWithoutAccount has a setter, so
 * the app can override that one flag after the reply is parsed, while GSLogos groups the two image
 * models for the logo and splash screen.
 */
package agc.com.shared.model.config;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.tabs.home.model.GSBannerModel;
import agc.com.ui.modules.tabs.home.model.GSUrl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mobile shop info of the store: name, contacts, description, logos, banners and social links.
 * addressList holds the shop addresses one per line.
 */
public class GSStoreInfoModel {
    @SerializedName("shopName")
    @Expose
    private String shopName;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("domain")
    @Expose
    private String domain;

    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * A single string, not a list: split it on line breaks to get separate addresses.
     */
    @SerializedName("addressList")
    @Expose
    private String addressList;

    @SerializedName("logos")
    @Expose
    private GSLogos logos;

    /**
     * Null, not empty, when the reply has no banners.
     */
    @SerializedName("banners")
    @Expose
    private List<GSBannerModel> banners;

    @SerializedName("urls")
    @Expose
    private List<GSUrl> urls;

    /**
     * Reads false when the reply omits the key.
     */
    @SerializedName("allowCheckoutWithoutAccount")
    @Expose
    private boolean allowCheckoutWithoutAccount;

    public String getShopName() {
        return shopName;
    }

    /**
     * The shop's storefront address: "https://" + url + "." + domain, e.g. "https://myshop.example.com"
     * for url "myshop" and domain "example.com"; just url when no domain is set.
     */
    public String getFullGoSellShopUrl() {
        if (domain == null || domain.isEmpty()) {
            return url;
        }
        return "https://" + url + "." + domain;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getDescription() {
        return description;
    }

    public String getAddressList() {
        return addressList;
    }

    /**
     * Null when the reply has no logos object, so check it before reading the shop logo or splash
     * image.
     */
    public GSLogos getGSLogos() {
        return logos;
    }

    public List<GSBannerModel> getBanners() {
        return banners;
    }

    public List<GSUrl> getUrls() {
        return urls;
    }

    public boolean isAllowCheckoutWithoutAccount() {
        return allowCheckoutWithoutAccount;
    }

    public void setAllowCheckoutWithoutAccount(boolean allowCheckoutWithoutAccount) {
        this.allowCheckoutWithoutAccount = allowCheckoutWithoutAccount;
    }

    /**
     * Static nested so Gson can build it without a GSStoreInfoModel instance; both images are null
     * when the reply omits them.
     */
    public static class GSLogos {
        @SerializedName("shopLogo")
        @Expose
        private AmazonImageModel shopLogo;

        @SerializedName("splashImage")
        @Expose
        private AmazonImageModel splashImage;

        public AmazonImageModel getShopLogo() {
            return shopLogo;
        }

        public AmazonImageModel getSplashImage() {
            return splashImage;
        }
    }
}
