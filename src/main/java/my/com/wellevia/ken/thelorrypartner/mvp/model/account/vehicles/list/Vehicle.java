/*
 * Carries one vehicle record from the vehicles list reply, with Gson filling each field from the
 * snake_case JSON key in its annotation. Every field is a plain value with a getter and a setter
 * and no checks, so whatever the JSON holds passes through unchanged, including null for a missing
 * key. Dates, sizes, the year and the eq_ equipment entries all stay as raw strings, and nothing
 * here parses or validates them. Implementing Serializable lets a whole record be written out and
 * read back with standard Java serialization.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serialization covers every field below; the two Object fields serialize only if the value Gson
 * put in them is itself Serializable.
 */
public class Vehicle implements Serializable {

    /**
     * Three separate status keys are read: account_status, data_status and status. Each keeps its
     * own value, and none is derived from another.
     */
    @SerializedName("account_status")
    private String mAccountStatus;
    @SerializedName("brand")
    private String mBrand;
    /**
     * brand_id is kept alongside the brand text, and setting one does not update the other.
     */
    @SerializedName("brand_id")
    private String mBrandId;
    @SerializedName("company_id")
    private String mCompanyId;
    /**
     * Kept as the raw text from the JSON, with no date format assumed or checked here; the same
     * holds for insurance_expiry and tax_expiry.
     */
    @SerializedName("created_datetime")
    private String mCreatedDatetime;
    @SerializedName("data_status")
    private String mDataStatus;
    /**
     * Gson fills an Object field with whatever type matches the JSON: a string, a number as
     * Double, a map, a list, or null. Check with instanceof before casting.
     */
    @SerializedName("driver_assigned")
    private Object mDriverAssigned;
    /**
     * Each eq_ field stores the server's value for one piece of equipment as a string; this class
     * neither turns it into a boolean nor limits which values are allowed.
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
    /**
     * The id is a string even when it holds only digits, unlike the int ids in
     * AcceptJobRequestModel.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("insurance_expiry")
    private String mInsuranceExpiry;
    /**
     * lorry_size and vehicle_size are separate keys read into separate fields.
     */
    @SerializedName("lorry_size")
    private String mLorrySize;
    /**
     * Another Object field, which may hold null or any JSON value; it is distinct from the string
     * read from vehicle_model.
     */
    @SerializedName("model_name")
    private Object mModelName;
    @SerializedName("plate_number")
    private String mPlateNumber;
    @SerializedName("remarks")
    private String mRemarks;
    @SerializedName("tax_expiry")
    private String mTaxExpiry;
    @SerializedName("vehicle_model")
    private String mVehicleModel;
    @SerializedName("vehicle_size")
    private String mVehicleSize;
    /**
     * The year is kept as a string, so numeric comparisons need parsing first, and
     * Integer.parseInt throws on text that is not digits.
     */
    @SerializedName("vehicle_year_made")
    private String mVehicleYearMade;
    /**
     * These three fields drop the m prefix used above; the annotations, not the Java names, decide
     * which JSON keys fill them.
     */
    @SerializedName("vehicle_spec")
    private String vehicleSpec;
    @SerializedName("color")
    private String vehicleColor;

    /**
     * Separate from account_status and data_status; getStatus returns only this key's value.
     */
    @SerializedName("status")
    private String status;
    public String getAccountStatus() {
        return mAccountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        mAccountStatus = accountStatus;
    }

    public String getBrand() {
        return mBrand;
    }

    public void setBrand(String brand) {
        mBrand = brand;
    }

    public String getBrandId() {
        return mBrandId;
    }

    public void setBrandId(String brandId) {
        mBrandId = brandId;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    public String getCreatedDatetime() {
        return mCreatedDatetime;
    }

    public void setCreatedDatetime(String createdDatetime) {
        mCreatedDatetime = createdDatetime;
    }

    public String getDataStatus() {
        return mDataStatus;
    }

    public void setDataStatus(String dataStatus) {
        mDataStatus = dataStatus;
    }

    /**
     * Returns the stored value as is, which may be null or any type Gson produced.
     */
    public Object getDriverAssigned() {
        return mDriverAssigned;
    }

    public void setDriverAssigned(Object driverAssigned) {
        mDriverAssigned = driverAssigned;
    }

    public String getEqBox() {
        return mEqBox;
    }

    public void setEqBox(String eqBox) {
        mEqBox = eqBox;
    }

    public String getEqCanvas() {
        return mEqCanvas;
    }

    public void setEqCanvas(String eqCanvas) {
        mEqCanvas = eqCanvas;
    }

    public String getEqCargoWoodenFence() {
        return mEqCargoWoodenFence;
    }

    public void setEqCargoWoodenFence(String eqCargoWoodenFence) {
        mEqCargoWoodenFence = eqCargoWoodenFence;
    }

    public String getEqCargoWoodenFenceMetalRail() {
        return mEqCargoWoodenFenceMetalRail;
    }

    public void setEqCargoWoodenFenceMetalRail(String eqCargoWoodenFenceMetalRail) {
        mEqCargoWoodenFenceMetalRail = eqCargoWoodenFenceMetalRail;
    }

    public String getEqCurtainSider() {
        return mEqCurtainSider;
    }

    public void setEqCurtainSider(String eqCurtainSider) {
        mEqCurtainSider = eqCurtainSider;
    }

    public String getEqDoubleDecker() {
        return mEqDoubleDecker;
    }

    public void setEqDoubleDecker(String eqDoubleDecker) {
        mEqDoubleDecker = eqDoubleDecker;
    }

    public String getEqTailgate() {
        return mEqTailgate;
    }

    public void setEqTailgate(String eqTailgate) {
        mEqTailgate = eqTailgate;
    }

    public String getEqTipper() {
        return mEqTipper;
    }

    public void setEqTipper(String eqTipper) {
        mEqTipper = eqTipper;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getInsuranceExpiry() {
        return mInsuranceExpiry;
    }

    public void setInsuranceExpiry(String insuranceExpiry) {
        mInsuranceExpiry = insuranceExpiry;
    }

    public String getLorrySize() {
        return mLorrySize;
    }

    public void setLorrySize(String lorrySize) {
        mLorrySize = lorrySize;
    }

    /**
     * Same rule as getDriverAssigned: the result is an Object whose runtime type depends on the
     * JSON.
     */
    public Object getModelName() {
        return mModelName;
    }

    public void setModelName(Object modelName) {
        mModelName = modelName;
    }

    public String getPlateNumber() {
        return mPlateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        mPlateNumber = plateNumber;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public String getTaxExpiry() {
        return mTaxExpiry;
    }

    public void setTaxExpiry(String taxExpiry) {
        mTaxExpiry = taxExpiry;
    }

    public String getVehicleModel() {
        return mVehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        mVehicleModel = vehicleModel;
    }

    public String getVehicleSize() {
        return mVehicleSize;
    }

    public void setVehicleSize(String vehicleSize) {
        mVehicleSize = vehicleSize;
    }

    /**
     * Returns the unparsed year text, or null if the key was missing.
     */
    public String getVehicleYearMade() {
        return mVehicleYearMade;
    }

    public void setVehicleYearMade(String vehicleYearMade) {
        mVehicleYearMade = vehicleYearMade;
    }

    public String getVehicleSpec() {
        return vehicleSpec;
    }

    public void setVehicleSpec(String vehicleSpec) {
        this.vehicleSpec = vehicleSpec;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    /**
     * Returns null if the reply had no status key.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
