/*
 * Mirrors one vehicle record that Gson reads from the selected-vehicle object of
 * OverviewReturnResponseModel, with each JSON key landing in the field named for it. Ids,
 * statuses, the created time and the equipment flags all stay as raw strings, with no parsing or
 * validation here. Five fields are typed Object and take whatever shape the JSON value has.
 * Getters hand back the stored reference and setters overwrite it. Gson fills the fields by
 * reflection, so parsing never goes through the setters.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

public class IkeaSelectedVehicle {

    /**
     * account_status and data_status are free text, and a missing key gives null. Compare them
     * with the constant first, as in "value".equals(getAccountStatus()), so a null doesn't throw.
     */
    @SerializedName("account_status")
    private String mAccountStatus;

    /**
     * brand_id, company_id and id are kept as text even when numeric, so "7" and "07" are
     * different values here.
     */
    @SerializedName("brand_id")
    private String mBrandId;

    @SerializedName("company_id")
    private String mCompanyId;

    /**
     * Stored exactly as sent, with no date format parsed or enforced. Callers converting it must
     * handle null and unexpected formats.
     */
    @SerializedName("created_datetime")
    private String mCreatedDatetime;

    @SerializedName("data_status")
    private String mDataStatus;

    /**
     * Typed Object, so with a default Gson instance the value becomes null, a String, a Boolean, a
     * Double for any number, a LinkedTreeMap for an object or an ArrayList for an array. Callers
     * must check with instanceof before casting.
     */
    @SerializedName("driver_assigned")
    private Object mDriverAssigned;

    /**
     * The eq_* equipment fields are strings rather than booleans. Each is compared as text exactly
     * as sent, and a missing key gives null, not false.
     */
    @SerializedName("eq_box")
    private String mEqBox;

    @SerializedName("eq_canvas")
    private String mEqCanvas;

    @SerializedName("eq_cargo_wooden_fence")
    private String mEqCargoWoodenFence;

    @SerializedName("eq_cargo_wooden_fence_metal_rail")
    private String mEqCargoWoodenFenceMetalRail;

    @SerializedName("eq_curtain_sider")
    private String mEqCurtainSider;

    @SerializedName("eq_double_decker")
    private String mEqDoubleDecker;

    @SerializedName("eq_tailgate")
    private String mEqTailgate;

    @SerializedName("eq_tipper")
    private String mEqTipper;

    @SerializedName("id")
    private String mId;

    @SerializedName("insurance_expiry")
    private Object mInsuranceExpiry;

    /**
     * Lorry size stays text, so sizes compare and sort as strings, and "10" sorts before "3".
     */
    @SerializedName("lorry_size")
    private String mLorrySize;

    @SerializedName("plate_number")
    private String mPlateNumber;

    @SerializedName("remarks")
    private String mRemarks;

    @SerializedName("tax_expiry")
    private Object mTaxExpiry;

    @SerializedName("vehicle_model")
    private Object mVehicleModel;

    /**
     * Same Object rule as driver_assigned. A year sent as the number 2015 becomes the Double
     * 2015.0 under a default Gson instance, while a quoted "2015" stays a String, so readers must
     * handle both.
     */
    @SerializedName("vehicle_year_made")
    private Object mVehicleYearMade;

    public String getAccountStatus() {
        return mAccountStatus;
    }

    public void setAccountStatus(String mAccountStatus) {
        this.mAccountStatus = mAccountStatus;
    }

    public String getBrandId() {
        return mBrandId;
    }

    public void setBrandId(String mBrandId) {
        this.mBrandId = mBrandId;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(String mCompanyId) {
        this.mCompanyId = mCompanyId;
    }

    public String getCreatedDatetime() {
        return mCreatedDatetime;
    }

    public void setCreatedDatetime(String mCreatedDatetime) {
        this.mCreatedDatetime = mCreatedDatetime;
    }

    public String getDataStatus() {
        return mDataStatus;
    }

    public void setDataStatus(String mDataStatus) {
        this.mDataStatus = mDataStatus;
    }

    /**
     * Returns the stored object itself, so changing a returned map or list also changes this
     * instance.
     */
    public Object getDriverAssigned() {
        return mDriverAssigned;
    }

    public void setDriverAssigned(Object mDriverAssigned) {
        this.mDriverAssigned = mDriverAssigned;
    }

    public String getEqBox() {
        return mEqBox;
    }

    public void setEqBox(String mEqBox) {
        this.mEqBox = mEqBox;
    }

    public String getEqCanvas() {
        return mEqCanvas;
    }

    public void setEqCanvas(String mEqCanvas) {
        this.mEqCanvas = mEqCanvas;
    }

    public String getEqCargoWoodenFence() {
        return mEqCargoWoodenFence;
    }

    public void setEqCargoWoodenFence(String mEqCargoWoodenFence) {
        this.mEqCargoWoodenFence = mEqCargoWoodenFence;
    }

    public String getEqCargoWoodenFenceMetalRail() {
        return mEqCargoWoodenFenceMetalRail;
    }

    public void setEqCargoWoodenFenceMetalRail(String mEqCargoWoodenFenceMetalRail) {
        this.mEqCargoWoodenFenceMetalRail = mEqCargoWoodenFenceMetalRail;
    }

    public String getEqCurtainSider() {
        return mEqCurtainSider;
    }

    public void setEqCurtainSider(String mEqCurtainSider) {
        this.mEqCurtainSider = mEqCurtainSider;
    }

    public String getEqDoubleDecker() {
        return mEqDoubleDecker;
    }

    public void setEqDoubleDecker(String mEqDoubleDecker) {
        this.mEqDoubleDecker = mEqDoubleDecker;
    }

    public String getEqTailgate() {
        return mEqTailgate;
    }

    public void setEqTailgate(String mEqTailgate) {
        this.mEqTailgate = mEqTailgate;
    }

    public String getEqTipper() {
        return mEqTipper;
    }

    public void setEqTipper(String mEqTipper) {
        this.mEqTipper = mEqTipper;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public Object getInsuranceExpiry() {
        return mInsuranceExpiry;
    }

    public void setInsuranceExpiry(Object mInsuranceExpiry) {
        this.mInsuranceExpiry = mInsuranceExpiry;
    }

    public String getLorrySize() {
        return mLorrySize;
    }

    public void setLorrySize(String mLorrySize) {
        this.mLorrySize = mLorrySize;
    }

    public String getPlateNumber() {
        return mPlateNumber;
    }

    public void setPlateNumber(String mPlateNumber) {
        this.mPlateNumber = mPlateNumber;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String mRemarks) {
        this.mRemarks = mRemarks;
    }

    public Object getTaxExpiry() {
        return mTaxExpiry;
    }

    public void setTaxExpiry(Object mTaxExpiry) {
        this.mTaxExpiry = mTaxExpiry;
    }

    public Object getVehicleModel() {
        return mVehicleModel;
    }

    public void setVehicleModel(Object mVehicleModel) {
        this.mVehicleModel = mVehicleModel;
    }

    public Object getVehicleYearMade() {
        return mVehicleYearMade;
    }

    public void setVehicleYearMade(Object mVehicleYearMade) {
        this.mVehicleYearMade = mVehicleYearMade;
    }
}
