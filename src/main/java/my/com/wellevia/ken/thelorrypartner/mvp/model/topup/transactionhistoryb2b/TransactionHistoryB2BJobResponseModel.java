/*
 * Holds one job entry from the B2B transaction history reply. Each private String field is bound
 * to one JSON key by its @SerializedName annotation and exposed through a plain getter and setter
 * pair. Gson writes the fields directly by reflection when it builds the job list inside
 * TransactionHistoryB2BReturnResponseModel, so the setters matter only for code that builds or
 * edits an entry by hand. Every value stays as text, including amounts, coordinates, ratings and
 * timestamps. Nothing is parsed, validated or defaulted here, and any key missing from the JSON
 * leaves its field null.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistoryb2b;

import com.google.gson.annotations.SerializedName;

/**
 * Data class for Transaction History B2B job
 */

@SuppressWarnings("unused")
public class TransactionHistoryB2BJobResponseModel {

    @SerializedName("accept_key")
    private String mAcceptKey;
    /**
     * Like every *_datetime field, this keeps the server's timestamp text exactly as received. No
     * format is assumed here, so parsing into a date type belongs to the caller, as does handling
     * a null or empty value.
     */
    @SerializedName("accepted_datetime")
    private String mAcceptedDatetime;
    @SerializedName("admin_remarks")
    private String mAdminRemarks;
    @SerializedName("assigned_datetime")
    private String mAssignedDatetime;
    @SerializedName("attachment")
    private String mAttachment;
    /**
     * Type and status fields such as this one are plain text codes. Comparing them needs
     * String.equals rather than ==. A null field must be checked first, or equals must be called
     * on the constant's side.
     */
    @SerializedName("booking_type")
    private String mBookingType;
    @SerializedName("commission_collect_datetime")
    private String mCommissionCollectDatetime;
    @SerializedName("commission_payment_status")
    private String mCommissionPaymentStatus;
    @SerializedName("completed_datetime")
    private String mCompletedDatetime;
    @SerializedName("cost_payment_status")
    private String mCostPaymentStatus;
    /**
     * cost_status and cost_payment_status are separate keys. Neither is derived from the other
     * here, so either one can be null while the other is set.
     */
    @SerializedName("cost_status")
    private String mCostStatus;
    @SerializedName("country")
    private String mCountry;
    @SerializedName("driver_id")
    private String mDriverId;
    /**
     * Percentages and amounts are strings. Gson's String adapter also accepts a JSON number and
     * stores its literal text, so a value sent as 6 reads back as "6" and one sent as 12.50 reads
     * back as "12.50". Callers must parse them before any arithmetic.
     */
    @SerializedName("gst_percentage")
    private String mGstPercentage;
    @SerializedName("gst_price")
    private String mGstPrice;
    /**
     * id, job_id, job_number and the various *_id fields are separate keys. Nothing here links
     * them or checks one against another, so each must be null-checked on its own.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("increment_datetime")
    private String mIncrementDatetime;
    @SerializedName("increment_price")
    private String mIncrementPrice;
    @SerializedName("job_id")
    private String mJobId;
    @SerializedName("job_number")
    private String mJobNumber;
    @SerializedName("job_type")
    private String mJobType;
    /**
     * Coordinates are text as well. Building a position needs both lat and lng parsed as doubles,
     * and either one may be null when its key is absent.
     */
    @SerializedName("lat")
    private String mLat;
    @SerializedName("lng")
    private String mLng;
    @SerializedName("lock_datetime")
    private String mLockDatetime;
    @SerializedName("lock_key")
    private String mLockKey;
    /**
     * max_price and price are independent strings. Nothing here compares them or checks any
     * ordering between them.
     */
    @SerializedName("max_price")
    private String mMaxPrice;
    @SerializedName("ontheway_datetime")
    private String mOnthewayDatetime;
    @SerializedName("package")
    private String mPackage;
    @SerializedName("paid_amount")
    private String mPaidAmount;
    @SerializedName("payment_datetime")
    private String mPaymentDatetime;
    @SerializedName("payment_status")
    private String mPaymentStatus;
    @SerializedName("payment_voucher")
    private String mPaymentVoucher;
    @SerializedName("pickup_datetime")
    private String mPickupDatetime;
    @SerializedName("plate_number")
    private String mPlateNumber;
    @SerializedName("portal_booking_id")
    private String mPortalBookingId;
    @SerializedName("portal_cost_id")
    private String mPortalCostId;
    @SerializedName("portal_driver_id")
    private String mPortalDriverId;
    @SerializedName("portal_vendor_id")
    private String mPortalVendorId;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("price_with_gst")
    private String mPriceWithGst;
    @SerializedName("published_datetime")
    private String mPublishedDatetime;
    @SerializedName("rate_comment")
    private String mRateComment;
    @SerializedName("rate_datetime")
    private String mRateDatetime;
    @SerializedName("rate_recommend_score")
    private String mRateRecommendScore;
    /**
     * Rating and score values are strings too. A rating sent as the JSON number 4 reads back as
     * "4" and must be parsed before it is compared or averaged.
     */
    @SerializedName("rating")
    private String mRating;
    @SerializedName("receipt_number")
    private String mReceiptNumber;
    @SerializedName("record_datetime")
    private String mRecordDatetime;
    @SerializedName("remarks")
    private String mRemarks;
    /**
     * rounding is kept as text like the other amounts. Nothing here applies it to price or to any
     * total.
     */
    @SerializedName("rounding")
    private String mRounding;
    @SerializedName("salesman_comment")
    private String mSalesmanComment;
    @SerializedName("salesman_rate")
    private String mSalesmanRate;
    @SerializedName("salesman_rate_datetime")
    private String mSalesmanRateDatetime;
    /**
     * The sign_* fields hold whatever text the server sends. Nothing here loads, decodes or checks
     * them.
     */
    @SerializedName("sign_ic")
    private String mSignIc;
    @SerializedName("sign_img")
    private String mSignImg;
    @SerializedName("sign_name")
    private String mSignName;
    @SerializedName("started_datetime")
    private String mStartedDatetime;
    @SerializedName("tlo_cost_id")
    private String mTloCostId;
    @SerializedName("tlo_driver_id")
    private String mTloDriverId;
    @SerializedName("tlo_job_id")
    private String mTloJobId;
    @SerializedName("tlo_vendor_id")
    private String mTloVendorId;
    @SerializedName("transport_type")
    private String mTransportType;
    @SerializedName("unique_key")
    private String mUniqueKey;
    @SerializedName("vehicle_id")
    private String mVehicleId;
    @SerializedName("vehicle_name")
    private String mVehicleName;
    @SerializedName("vendor_comment")
    private String mVendorComment;
    @SerializedName("vendor_id")
    private String mVendorId;
    @SerializedName("vendor_rating")
    private String mVendorRating;
    @SerializedName("wht_percentage")
    private String mWhtPercentage;
    @SerializedName("wht_price")
    private String mWhtPrice;

    /**
     * Each getter returns the stored reference unchanged. The value is null whenever the JSON
     * omitted the key or sent null, so callers of this and every other getter must null-check
     * before use.
     */
    public String getAcceptKey() {
        return mAcceptKey;
    }

    /**
     * Each setter stores its argument as given, with no trimming, validation or null check. Gson
     * does not call setters during parsing, because it assigns the private fields directly.
     */
    public void setAcceptKey(String acceptKey) {
        mAcceptKey = acceptKey;
    }

    public String getAcceptedDatetime() {
        return mAcceptedDatetime;
    }

    public void setAcceptedDatetime(String acceptedDatetime) {
        mAcceptedDatetime = acceptedDatetime;
    }

    public String getAdminRemarks() {
        return mAdminRemarks;
    }

    public void setAdminRemarks(String adminRemarks) {
        mAdminRemarks = adminRemarks;
    }

    public String getAssignedDatetime() {
        return mAssignedDatetime;
    }

    public void setAssignedDatetime(String assignedDatetime) {
        mAssignedDatetime = assignedDatetime;
    }

    public String getAttachment() {
        return mAttachment;
    }

    public void setAttachment(String attachment) {
        mAttachment = attachment;
    }

    public String getBookingType() {
        return mBookingType;
    }

    public void setBookingType(String bookingType) {
        mBookingType = bookingType;
    }

    public String getCommissionCollectDatetime() {
        return mCommissionCollectDatetime;
    }

    public void setCommissionCollectDatetime(String commissionCollectDatetime) {
        mCommissionCollectDatetime = commissionCollectDatetime;
    }

    public String getCommissionPaymentStatus() {
        return mCommissionPaymentStatus;
    }

    public void setCommissionPaymentStatus(String commissionPaymentStatus) {
        mCommissionPaymentStatus = commissionPaymentStatus;
    }

    public String getCompletedDatetime() {
        return mCompletedDatetime;
    }

    public void setCompletedDatetime(String completedDatetime) {
        mCompletedDatetime = completedDatetime;
    }

    public String getCostPaymentStatus() {
        return mCostPaymentStatus;
    }

    public void setCostPaymentStatus(String costPaymentStatus) {
        mCostPaymentStatus = costPaymentStatus;
    }

    public String getCostStatus() {
        return mCostStatus;
    }

    public void setCostStatus(String costStatus) {
        mCostStatus = costStatus;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getDriverId() {
        return mDriverId;
    }

    public void setDriverId(String driverId) {
        mDriverId = driverId;
    }

    public String getGstPercentage() {
        return mGstPercentage;
    }

    public void setGstPercentage(String gstPercentage) {
        mGstPercentage = gstPercentage;
    }

    public String getGstPrice() {
        return mGstPrice;
    }

    public void setGstPrice(String gstPrice) {
        mGstPrice = gstPrice;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getIncrementDatetime() {
        return mIncrementDatetime;
    }

    public void setIncrementDatetime(String incrementDatetime) {
        mIncrementDatetime = incrementDatetime;
    }

    public String getIncrementPrice() {
        return mIncrementPrice;
    }

    public void setIncrementPrice(String incrementPrice) {
        mIncrementPrice = incrementPrice;
    }

    public String getJobId() {
        return mJobId;
    }

    public void setJobId(String jobId) {
        mJobId = jobId;
    }

    public String getJobNumber() {
        return mJobNumber;
    }

    public void setJobNumber(String jobNumber) {
        mJobNumber = jobNumber;
    }

    public String getJobType() {
        return mJobType;
    }

    public void setJobType(String jobType) {
        mJobType = jobType;
    }

    public String getLat() {
        return mLat;
    }

    public void setLat(String lat) {
        mLat = lat;
    }

    public String getLng() {
        return mLng;
    }

    public void setLng(String lng) {
        mLng = lng;
    }

    public String getLockDatetime() {
        return mLockDatetime;
    }

    public void setLockDatetime(String lockDatetime) {
        mLockDatetime = lockDatetime;
    }

    public String getLockKey() {
        return mLockKey;
    }

    public void setLockKey(String lockKey) {
        mLockKey = lockKey;
    }

    public String getMaxPrice() {
        return mMaxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        mMaxPrice = maxPrice;
    }

    public String getOnthewayDatetime() {
        return mOnthewayDatetime;
    }

    public void setOnthewayDatetime(String onthewayDatetime) {
        mOnthewayDatetime = onthewayDatetime;
    }

    public String getPackage() {
        return mPackage;
    }

    /**
     * The parameter is named _package because package cannot be used as an identifier.
     */
    public void setPackage(String _package) {
        mPackage = _package;
    }

    public String getPaidAmount() {
        return mPaidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        mPaidAmount = paidAmount;
    }

    public String getPaymentDatetime() {
        return mPaymentDatetime;
    }

    public void setPaymentDatetime(String paymentDatetime) {
        mPaymentDatetime = paymentDatetime;
    }

    public String getPaymentStatus() {
        return mPaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        mPaymentStatus = paymentStatus;
    }

    public String getPaymentVoucher() {
        return mPaymentVoucher;
    }

    public void setPaymentVoucher(String paymentVoucher) {
        mPaymentVoucher = paymentVoucher;
    }

    public String getPickupDatetime() {
        return mPickupDatetime;
    }

    public void setPickupDatetime(String pickupDatetime) {
        mPickupDatetime = pickupDatetime;
    }

    public String getPlateNumber() {
        return mPlateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        mPlateNumber = plateNumber;
    }

    public String getPortalBookingId() {
        return mPortalBookingId;
    }

    public void setPortalBookingId(String portalBookingId) {
        mPortalBookingId = portalBookingId;
    }

    public String getPortalCostId() {
        return mPortalCostId;
    }

    public void setPortalCostId(String portalCostId) {
        mPortalCostId = portalCostId;
    }

    public String getPortalDriverId() {
        return mPortalDriverId;
    }

    public void setPortalDriverId(String portalDriverId) {
        mPortalDriverId = portalDriverId;
    }

    public String getPortalVendorId() {
        return mPortalVendorId;
    }

    public void setPortalVendorId(String portalVendorId) {
        mPortalVendorId = portalVendorId;
    }

    /**
     * Returns the raw price text. A caller summing prices across jobs must parse each entry:
     * Double.parseDouble throws NumberFormatException on "" and NullPointerException on null, so
     * one missing price would stop the whole sum unless it is handled.
     */
    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getPriceWithGst() {
        return mPriceWithGst;
    }

    public void setPriceWithGst(String priceWithGst) {
        mPriceWithGst = priceWithGst;
    }

    public String getPublishedDatetime() {
        return mPublishedDatetime;
    }

    public void setPublishedDatetime(String publishedDatetime) {
        mPublishedDatetime = publishedDatetime;
    }

    public String getRateComment() {
        return mRateComment;
    }

    public void setRateComment(String rateComment) {
        mRateComment = rateComment;
    }

    public String getRateDatetime() {
        return mRateDatetime;
    }

    public void setRateDatetime(String rateDatetime) {
        mRateDatetime = rateDatetime;
    }

    public String getRateRecommendScore() {
        return mRateRecommendScore;
    }

    public void setRateRecommendScore(String rateRecommendScore) {
        mRateRecommendScore = rateRecommendScore;
    }

    public String getRating() {
        return mRating;
    }

    public void setRating(String rating) {
        mRating = rating;
    }

    public String getReceiptNumber() {
        return mReceiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        mReceiptNumber = receiptNumber;
    }

    public String getRecordDatetime() {
        return mRecordDatetime;
    }

    public void setRecordDatetime(String recordDatetime) {
        mRecordDatetime = recordDatetime;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public String getRounding() {
        return mRounding;
    }

    public void setRounding(String rounding) {
        mRounding = rounding;
    }

    public String getSalesmanComment() {
        return mSalesmanComment;
    }

    public void setSalesmanComment(String salesmanComment) {
        mSalesmanComment = salesmanComment;
    }

    public String getSalesmanRate() {
        return mSalesmanRate;
    }

    public void setSalesmanRate(String salesmanRate) {
        mSalesmanRate = salesmanRate;
    }

    public String getSalesmanRateDatetime() {
        return mSalesmanRateDatetime;
    }

    public void setSalesmanRateDatetime(String salesmanRateDatetime) {
        mSalesmanRateDatetime = salesmanRateDatetime;
    }

    public String getSignIc() {
        return mSignIc;
    }

    public void setSignIc(String signIc) {
        mSignIc = signIc;
    }

    public String getSignImg() {
        return mSignImg;
    }

    public void setSignImg(String signImg) {
        mSignImg = signImg;
    }

    public String getSignName() {
        return mSignName;
    }

    public void setSignName(String signName) {
        mSignName = signName;
    }

    public String getStartedDatetime() {
        return mStartedDatetime;
    }

    public void setStartedDatetime(String startedDatetime) {
        mStartedDatetime = startedDatetime;
    }

    public String getTloCostId() {
        return mTloCostId;
    }

    public void setTloCostId(String tloCostId) {
        mTloCostId = tloCostId;
    }

    public String getTloDriverId() {
        return mTloDriverId;
    }

    public void setTloDriverId(String tloDriverId) {
        mTloDriverId = tloDriverId;
    }

    public String getTloJobId() {
        return mTloJobId;
    }

    public void setTloJobId(String tloJobId) {
        mTloJobId = tloJobId;
    }

    public String getTloVendorId() {
        return mTloVendorId;
    }

    public void setTloVendorId(String tloVendorId) {
        mTloVendorId = tloVendorId;
    }

    public String getTransportType() {
        return mTransportType;
    }

    public void setTransportType(String transportType) {
        mTransportType = transportType;
    }

    /**
     * unique_key is returned verbatim. Nothing here checks that it is actually unique across
     * entries in the list.
     */
    public String getUniqueKey() {
        return mUniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        mUniqueKey = uniqueKey;
    }

    public String getVehicleId() {
        return mVehicleId;
    }

    public void setVehicleId(String vehicleId) {
        mVehicleId = vehicleId;
    }

    public String getVehicleName() {
        return mVehicleName;
    }

    public void setVehicleName(String vehicleName) {
        mVehicleName = vehicleName;
    }

    public String getVendorComment() {
        return mVendorComment;
    }

    public void setVendorComment(String vendorComment) {
        mVendorComment = vendorComment;
    }

    public String getVendorId() {
        return mVendorId;
    }

    public void setVendorId(String vendorId) {
        mVendorId = vendorId;
    }

    public String getVendorRating() {
        return mVendorRating;
    }

    public void setVendorRating(String vendorRating) {
        mVendorRating = vendorRating;
    }

    public String getWhtPercentage() {
        return mWhtPercentage;
    }

    public void setWhtPercentage(String whtPercentage) {
        mWhtPercentage = whtPercentage;
    }

    /**
     * Returns the wht_price text as sent. Like the other amounts, it is not combined here with
     * wht_percentage or with any price.
     */
    public String getWhtPrice() {
        return mWhtPrice;
    }

    /**
     * Changing a value after parsing updates only this object's field. No listener or notification
     * is triggered.
     */
    public void setWhtPrice(String whtPrice) {
        mWhtPrice = whtPrice;
    }

}
