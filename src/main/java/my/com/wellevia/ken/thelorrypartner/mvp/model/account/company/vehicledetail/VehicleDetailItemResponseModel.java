/*
 * Holds the vehicle record of a vehicle detail response, with ids, brand, model, spec, equipment
 * options, plate, expiry dates and status values, all mapped by Gson from the JSON keys named in
 * the @SerializedName annotations. Every field is a String, so ids, years, ratings and quotas
 * arrive unparsed and any conversion or comparison happens in callers. Gson fills the private
 * fields directly; the getter and setter pairs only expose them and add no logic.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail;

import com.google.gson.annotations.SerializedName;

/**
 * Neither Gson nor Java depends on member order, which is why some fields, such as account status
 * and job quota, sit among the accessors.
 */
public class VehicleDetailItemResponseModel {

    @SerializedName("id")
    private String mId;

    @SerializedName("company_id")
    private String mCompanyId;

    /**
     * Brand id and brand name come from two separate keys; nothing here keeps them consistent, so
     * changing one through its setter leaves the other as it was. The same holds for model id and
     * model name and for spec id and spec.
     */
    @SerializedName("brand_id")
    private String mBrandId;

    @SerializedName("brand")
    private String mBrand;

    @SerializedName("model_id")
    private String mModelId;

    @SerializedName("model_name")
    private String mModelName;

    @SerializedName("vehicle_spec_id")
    private String mVehicleSpecId;

    @SerializedName("vehicle_spec")
    private String mVehicleSpec;

    @SerializedName("driver_assigned")
    private String mDriverAssigned;

    /**
     * Each equipment key below is read as plain text; this class does not turn them into booleans,
     * so code testing them must compare against the exact string the server sends.
     */
    @SerializedName("eq_cargo_wooden_fence")
    private String mEqCargoWoodenFence;

    @SerializedName("eq_cargo_wooden_fence_metal_rail")
    private String mEqCargoWoodenFenceMetalRail;

    @SerializedName("eq_tailgate")
    private String mEqTailgate;

    @SerializedName("eq_curtain_sider")
    private String mEqCurtainSider;

    @SerializedName("eq_tipper")
    private String mEqTipper;

    @SerializedName("eq_box")
    private String mEqBox;

    @SerializedName("eq_canvas")
    private String mEqCanvas;

    @SerializedName("eq_double_decker")
    private String mEqDoubleDecker;

    /**
     * Vehicle size and the later lorry size are distinct JSON keys with separate fields; setting
     * one does not change the other.
     */
    @SerializedName("vehicle_size")
    private String mVehicleSize;

    @SerializedName("plate_number")
    private String mPlateNumber;

    /**
     * Year made and the two expiry values are kept as raw text with no format check, so sorting or
     * date arithmetic on them needs parsing first.
     */
    @SerializedName("vehicle_year_made")
    private String mVehicleYearMade;

    @SerializedName("insurance_expiry")
    private String mInsuranceExpiry;

    @SerializedName("tax_expiry")
    private String mTaxExpiry;

    @SerializedName("color")
    private String mColor;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("remarks")
    private String mRemarks;

    /**
     * These accessors appear before their field; Java resolves members regardless of order, so
     * they behave like the others.
     */
    public String getAccountStatus() {
        return mAccountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        mAccountStatus = accountStatus;
    }

    @SerializedName("account_status")
    private String mAccountStatus;

    @SerializedName("activity_status")
    private String mActivityStatus;

    @SerializedName("created_datetime")
    private String mCreatedDatetime;

    @SerializedName("data_status")
    private String mDataStatus;

    @SerializedName("bcr")
    private String mBcr;

    /**
     * Rating is text too, so averaging or formatting it needs a parse that tolerates null.
     */
    @SerializedName("rating")
    private String mRating;

    /**
     * Vehicle model is its own key, separate from the model name key above, and the two fields are
     * not linked.
     */
    @SerializedName("vehicle_model")
    private String mVehicleModel;

    @SerializedName("lorry_size")
    private String mLorrySize;

    public String getActivityStatus() {
        return mActivityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        mActivityStatus = activityStatus;
    }

    /**
     * Like every accessor here, this returns or stores the value unchanged; a key absent from the
     * JSON leaves the field null.
     */
    public String getBcr() {
        return mBcr;
    }

    public void setBcr(String bcr) {
        this.mBcr = bcr;
    }

    public String getRating() {
        return mRating;
    }

    public void setRating(String rating) {
        mRating = rating;
    }

    public String getVehicleModel() {
        return mVehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        mVehicleModel = vehicleModel;
    }

    public String getLorrySize() {
        return mLorrySize;
    }

    public void setLorrySize(String lorrySize) {
        mLorrySize = lorrySize;
    }

    public String getCreatedDatetime() {
        return mCreatedDatetime;
    }

    public void setCreatedDatetime(String createdDatetime) {
        this.mCreatedDatetime = createdDatetime;
    }

    public String getDataStatus() {
        return mDataStatus;
    }

    public void setDataStatus(String dataStatus) {
        mDataStatus = dataStatus;
    }

    /**
     * Job quota stays a String, so numeric use requires parsing, and a null or non-numeric value
     * must be handled by the caller.
     */
    @SerializedName("job_quota")
    private String mJobQuota;

    public String getJobQuota() {
        return mJobQuota;
    }

    public void setJobQuota(String jobQuota) {
        mJobQuota = jobQuota;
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

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        mColor = color;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    public String getDriverAssigned() {
        return mDriverAssigned;
    }

    public void setDriverAssigned(String driverAssigned) {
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

    public String getModelId() {
        return mModelId;
    }

    public void setModelId(String modelId) {
        mModelId = modelId;
    }

    public String getModelName() {
        return mModelName;
    }

    public void setModelName(String modelName) {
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

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTaxExpiry() {
        return mTaxExpiry;
    }

    public void setTaxExpiry(String taxExpiry) {
        mTaxExpiry = taxExpiry;
    }

    public String getVehicleSize() {
        return mVehicleSize;
    }

    public void setVehicleSize(String vehicleSize) {
        mVehicleSize = vehicleSize;
    }

    public String getVehicleSpec() {
        return mVehicleSpec;
    }

    public void setVehicleSpec(String vehicleSpec) {
        mVehicleSpec = vehicleSpec;
    }

    public String getVehicleSpecId() {
        return mVehicleSpecId;
    }

    public void setVehicleSpecId(String vehicleSpecId) {
        mVehicleSpecId = vehicleSpecId;
    }

    public String getVehicleYearMade() {
        return mVehicleYearMade;
    }

    public void setVehicleYearMade(String vehicleYearMade) {
        mVehicleYearMade = vehicleYearMade;
    }
}
