/*
 * Holds the app user's account data as Gson reads it from JSON through the @SerializedName keys,
 * and moves it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel are a pair that must agree field for field and type for type. The avatar, the
 * nested Mobile and the store travel as nested parcelables. getGenderIndex turns the gender string
 * into a picker position, and getAvatarUrl hands the sizing to the avatar model.
 */
package agc.com.ui.modules.messenger.model;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.utils.Constants;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app user, a pre-activated guest or a logged-in account, with the tokens the requests carry.
 * The whole object is cached as JSON, so the client-side flags (logged, loginType,
 * hasBeeFriendAccount, customerProfileId) are kept with it. Gender is "MALE" or "FEMALE".
 */
public class GoSellUser implements Parcelable {
    /**
     * Stays 0 when the JSON has no id, since Gson leaves an absent primitive at its default.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;

    @SerializedName("langKey")
    @Expose
    private String langKey;

    @SerializedName("locationCode")
    @Expose
    private String locationCode;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    /**
     * The JSON key is dateOfBirth while the field is birthday. Renaming the field leaves the JSON
     * unchanged, but changing the annotation value stops cached users from reading back their
     * birthday.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String birthday;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("avatar")
    @Expose
    private AmazonImageModel avatar;

    @SerializedName("mobile")
    @Expose
    private Mobile mobile;

    /**
     * Read from the JSON key store; null when the data holds no store for the user.
     */
    @SerializedName("store")
    @Expose
    private BeeCowUserStore beeCowUserStore;

    @SerializedName("hasBeeFriendAccount")
    @Expose
    private boolean hasBeeFriendAccount;

    @SerializedName("customerProfileId")
    @Expose
    private String customerProfileId;

    @SerializedName("logged")
    @Expose
    private boolean logged;

    @SerializedName("loginType")
    @Expose
    private int loginType;

    /**
     * Gives a user with every field null, 0 or false. Gson uses a no-arg constructor when one
     * exists, so this is also the starting point for parsed users.
     */
    public GoSellUser() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A field added to one side and
     * not the other shifts every later read and corrupts the rest of the user.
     */
    protected GoSellUser(Parcel in) {
        id = in.readLong();
        accessToken = in.readString();
        refreshToken = in.readString();
        langKey = in.readString();
        locationCode = in.readString();
        countryCode = in.readString();
        displayName = in.readString();
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        birthday = in.readString();
        gender = in.readString();
        // Each nested parcelable is read with its own class's loader so the class can be found
        // when the Parcel is unmarshalled. A null written on the other side comes back as null.
        avatar = in.readParcelable(AmazonImageModel.class.getClassLoader());
        mobile = in.readParcelable(Mobile.class.getClassLoader());
        beeCowUserStore = in.readParcelable(BeeCowUserStore.class.getClassLoader());
        // Booleans travel as one byte, and any non-zero byte counts as true.
        hasBeeFriendAccount = in.readByte() != 0;
        customerProfileId = in.readString();
        logged = in.readByte() != 0;
        loginType = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild users from a Parcel, for example an
     * Intent extra; newArray backs typed array reads.
     */
    public static final Creator<GoSellUser> CREATOR = new Creator<GoSellUser>() {
        @Override
        public GoSellUser createFromParcel(Parcel in) {
            return new GoSellUser(in);
        }

        @Override
        public GoSellUser[] newArray(int size) {
            return new GoSellUser[size];
        }
    };

    /**
     * 0 because the user holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeString(langKey);
        dest.writeString(locationCode);
        dest.writeString(countryCode);
        dest.writeString(displayName);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(birthday);
        dest.writeString(gender);
        // writeParcelable records the class name before the object and writes null for a missing
        // avatar, mobile or store, which readParcelable turns back into null.
        dest.writeParcelable(avatar, flags);
        dest.writeParcelable(mobile, flags);
        dest.writeParcelable(beeCowUserStore, flags);
        // 1 or 0, matching the readByte() != 0 test on the read side.
        dest.writeByte((byte) (hasBeeFriendAccount ? 1 : 0));
        dest.writeString(customerProfileId);
        dest.writeByte((byte) (logged ? 1 : 0));
        dest.writeInt(loginType);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getLangKey() {
        return langKey;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    /**
     * No setter: country code, display name, email, avatar, mobile and store are set only from
     * JSON or from a Parcel.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public AmazonImageModel getAvatar() {
        return avatar;
    }

    public Mobile getMobile() {
        return mobile;
    }

    public BeeCowUserStore getBeeCowUserStore() {
        return beeCowUserStore;
    }

    public boolean isHasBeeFriendAccount() {
        return hasBeeFriendAccount;
    }

    public void setHasBeeFriendAccount(boolean hasBeeFriendAccount) {
        this.hasBeeFriendAccount = hasBeeFriendAccount;
    }

    public void setCustomerProfileId(String customerProfileId) {
        this.customerProfileId = customerProfileId;
    }

    public boolean isLogged() {
        return logged;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * The avatar URL at the given resolution; the avatar must be set.
     */
    public String getAvatarUrl(int resolution) {
        // Any null check is left to the caller; the URL building and resolution handling belong to
        // AmazonImageModel.getFullUrl.
        return avatar.getFullUrl(resolution);
    }

    /**
     * Position of the gender in Constants.USER.genderTypes (MALE 0, FEMALE 1, BOTH 2); 0 when the
     * gender is unset or unknown.
     */
    public int getGenderIndex() {
        // The constant is on the left of equals, so a null gender just misses every entry.
        // Example: gender "FEMALE" matches at i = 1 and returns 1; "female" in lowercase matches
        // nothing and falls through to 0.
        for (int i = 0; i < Constants.USER.genderTypes.length; i++) {
            if (Constants.USER.genderTypes[i].equals(gender)) {
                return i;
            }
        }
        // This fallback shares index 0 with MALE, so an unset gender and MALE look the same to
        // callers.
        return 0;
    }

    /**
     * The user's mobile phone: its country calling code, e.g. "+84", and the number.
     */
    public static class Mobile implements Parcelable {
        /**
         * Gson fills both Mobile fields from JSON; the class has no setters, so they change only
         * through parsing or a Parcel.
         */
        @SerializedName("countryCode")
        @Expose
        private String countryCode;

        @SerializedName("phoneNumber")
        @Expose
        private String phoneNumber;

        /**
         * Reads the country code and then the number, the order writeToParcel writes them in.
         */
        protected Mobile(Parcel in) {
            countryCode = in.readString();
            phoneNumber = in.readString();
        }

        public static final Creator<Mobile> CREATOR = new Creator<Mobile>() {
            @Override
            public Mobile createFromParcel(Parcel in) {
                return new Mobile(in);
            }

            @Override
            public Mobile[] newArray(int size) {
                return new Mobile[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(countryCode);
            dest.writeString(phoneNumber);
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
