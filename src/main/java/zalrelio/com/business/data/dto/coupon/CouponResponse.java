/*
 * Holds one coupon as Gson reads it from JSON, with each field bound to a JSON key through
 * @SerializedName, and turns it into a CouponEntity. toEntity passes every scalar field to the
 * matching CouponEntity setter. Only when rebatable items exist does it also convert them into
 * CouponRebatableItemWrapper objects through the private list builder. setStatus is the only
 * setter, so status is the one value callers can change before toEntity reads it.
 */
package zalrelio.com.business.data.dto.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zalrelio.com.business.data.dto.CouponRebatableItemWrapper;

public class CouponResponse {

    @Expose
    @SerializedName("brand")
    private String brand;

    /**
     * The JSON key is the lowercase facevalue; changing the annotation changes which key is read,
     * while renaming the Java field does not.
     */
    @Expose
    @SerializedName("facevalue")
    private Integer faceValue;

    @Expose
    @SerializedName("facevalueType")
    private String faceValueType;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("condition")
    private String condition;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("disclaimer")
    private String disclaimer;

    @Expose
    @SerializedName("productImage")
    private String productImage;

    @Expose
    @SerializedName("brandImage")
    private String brandImage;

    /**
     * Read through getPrioritized as a boxed Boolean, so it is null rather than false when the key
     * is absent.
     */
    @Expose
    @SerializedName("isPrioritized")
    private Boolean isPrioritized;

    @Expose
    @SerializedName("counter")
    private Integer counter;

    @Expose
    @SerializedName("gcn")
    private String gcn;

    @Expose
    @SerializedName("bbyFixedPrice")
    private Integer bbyFixedPrice;

    @Expose
    @SerializedName("bbyCountForFree")
    private Integer bbyCountForFree;

    /**
     * The field name bbCountToBuy differs from its JSON key bbyCountToBuy; only the key decides
     * what is read, and toEntity passes this value to setBbyCountToBuy.
     */
    @Expose
    @SerializedName("bbyCountToBuy")
    private Integer bbCountToBuy;

    @Expose
    @SerializedName("bbyCountToPay")
    private Integer bbyCountToPay;

    @Expose
    @SerializedName("exchangeRuleNumber")
    private String exchangeRuleNumber;

    @Expose
    @SerializedName("loyaltyPoints")
    private Integer loyaltyPoints;

    @Expose
    @SerializedName("conditionMinimumVisits")
    private Integer conditionMinimumVisits;

    @Expose
    @SerializedName("conditionStartDate")
    private String conditionStartDate;

    @Expose
    @SerializedName("conditionEndDate")
    private String conditionEndDate;

    @Expose
    @SerializedName("conditionBreakInfo")
    private String conditionBreakInfo;

    @Expose
    @SerializedName("conditionMinimumRevenue")
    private Integer conditionMinimumRevenue;

    @Expose
    @SerializedName("conditionOpenVisits")
    private Integer conditionOpenVisits;

    @Expose
    @SerializedName("conditionOpenRevenue")
    private Integer conditionOpenRevenue;

    /**
     * Starts as an empty list, so a coupon whose JSON has no rebatableItems key keeps an empty
     * list; a value that Gson reads for the key replaces it.
     */
    @Expose
    @SerializedName("rebatableItems")
    private List<CouponRebatableResponse> couponRebatableItem = new ArrayList<>();

    /**
     * Builds one wrapper per response item, in the same order, copying gtin and name; the list is
     * presized to the item count, so three items give a three-element list.
     */
    private List<CouponRebatableItemWrapper> getCouponRebatAbleList() {
        final List<CouponRebatableItemWrapper> couponRebatableItemWrapper = new ArrayList<>(getCouponRebatableItem().size());
        for (CouponRebatableResponse rebatableResponse : getCouponRebatableItem()) {
            CouponRebatableItemWrapper rebatable = CouponRebatableItemWrapper.create();
            rebatable.setGtin(rebatableResponse.getGtin());
            rebatable.setName(rebatableResponse.getName());
            couponRebatableItemWrapper.add(rebatable);
        }
        return couponRebatableItemWrapper;
    }


    public Integer getBbCountToBuy() {
        return bbCountToBuy;
    }

    public Integer getBbyCountForFree() {
        return bbyCountForFree;
    }

    public Integer getBbyCountToPay() {
        return bbyCountToPay;
    }

    public Integer getBbyFixedPrice() {
        return bbyFixedPrice;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public String getCategory() {
        return category;
    }

    public String getCondition() {
        return condition;
    }

    public String getConditionBreakInfo() {
        return conditionBreakInfo;
    }

    public String getConditionEndDate() {
        return conditionEndDate;
    }

    public Integer getConditionMinimumRevenue() {
        return conditionMinimumRevenue;
    }

    public Integer getConditionMinimumVisits() {
        return conditionMinimumVisits;
    }

    public Integer getConditionOpenRevenue() {
        return conditionOpenRevenue;
    }

    public Integer getConditionOpenVisits() {
        return conditionOpenVisits;
    }

    public String getConditionStartDate() {
        return conditionStartDate;
    }

    public Integer getCounter() {
        return counter;
    }

    /**
     * Returns the field itself, not a copy, so callers that modify it change what toEntity later
     * converts.
     */
    public List<CouponRebatableResponse> getCouponRebatableItem() {
        return couponRebatableItem;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExchangeRuleNumber() {
        return exchangeRuleNumber;
    }

    public Integer getFaceValue() {
        return faceValue;
    }

    public String getFaceValueType() {
        return faceValueType;
    }

    public String getGcn() {
        return gcn;
    }

    public Integer getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public String getName() {
        return name;
    }

    public Boolean getPrioritized() {
        return isPrioritized;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Lets status change after parsing; toEntity copies whatever value is set when it runs.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Scalar values are copied one by one, and nulls for keys the JSON lacked are passed to the
     * setters unchanged.
     */
    public CouponEntity toEntity() {
        final CouponEntity coupon = CouponEntity.create();
        coupon.setBrand(getBrand());
        coupon.setBrandImage(getBrandImage());
        coupon.setCategory(getCategory());
        coupon.setCondition(getCondition());
        coupon.setCounter(getCounter());
        coupon.setDisclaimer(getDisclaimer());
        coupon.setStartDate(getStartDate());
        coupon.setEndDate(getEndDate());
        coupon.setFacevalue(getFaceValue());
        coupon.setStatus(getStatus());
        coupon.setFacevalueType(getFaceValueType());
        coupon.setBbyCountToBuy(getBbCountToBuy());
        coupon.setBbyCountToPay(getBbyCountToPay());
        coupon.setBbyFixedPrice(getBbyFixedPrice());
        coupon.setGcn(getGcn());
        coupon.setName(getName());
        coupon.setBbyCountForFree(getBbyCountForFree());
        coupon.setProductImage(getProductImage());
        coupon.setExchangeRuleNumber(getExchangeRuleNumber());
        coupon.setLoyaltyPoints(getLoyaltyPoints());
        coupon.setConditionBreakInfo(getConditionBreakInfo());
        coupon.setConditionMinimumRevenue(getConditionMinimumRevenue());
        coupon.setConditionOpenRevenue(getConditionOpenRevenue());
        coupon.setConditionStartDate(getConditionStartDate());
        coupon.setConditionEndDate(getConditionEndDate());
        coupon.setConditionOpenVisits(getConditionOpenVisits());
        coupon.setConditionMinimumVisits(getConditionMinimumVisits());
        coupon.setPrioritized(getPrioritized());
        // With a null or empty item list, setRebatableItems is not called at all rather than being
        // called with an empty list; one or more items are converted and passed.
        if (getCouponRebatableItem() != null && getCouponRebatableItem().size() >= 1) {
            coupon.setRebatableItems(getCouponRebatAbleList());
        }
        return coupon;
    }
}
