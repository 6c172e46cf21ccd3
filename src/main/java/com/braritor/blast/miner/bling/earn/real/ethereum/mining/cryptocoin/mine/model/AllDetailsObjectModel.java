/*
 * Holds one JSON record decoded by Gson. It has a field for every key it knows across user, plan,
 * game, quiz, withdrawal and app-version data, so the same type serves as a response envelope and
 * as each item or nested object inside it. Gson fills the annotated fields directly by their
 * @SerializedName keys, and a key missing from the JSON leaves its field null, the initial value
 * of every field here. The envelope carries a list of items in data and single nested records in
 * the plan and per-game fields, all of this same class, so callers walk the tree through getters.
 * Almost every value is a string, so callers parse numbers, dates and flags themselves; only
 * isMining and is_advertise are Boolean, and their readers turn null into false.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets a whole decoded tree be written with Java serialization. The nested records
 * are this same class and the lists hold strings or this class, but the three Object-typed fields
 * serialize only when their runtime values are themselves Serializable. The runtime derives the
 * serial version from the class shape, so adding or removing a field makes copies written before
 * the change unreadable.
 */
public class AllDetailsObjectModel implements Serializable {

    @SerializedName("win_ratio")
    @Expose
    private String win_ratio;
    @SerializedName("win_dice_number")
    @Expose
    private String win_dice_number;
    /**
     * From here on the keys are often snake_case while the fields are camelCase, as won_point
     * becomes wonPoint, so to match a server key search by the annotation value, not by the field
     * name.
     */
    @SerializedName("won_point")
    @Expose
    private String wonPoint;
    @SerializedName("game_required_point")
    @Expose
    private String gameRequiredPoint;
    private String collect_msg;
    @SerializedName("created_at")
    @Expose
    private String created_at;


    /**
     * Holds the item records of an envelope response. It stays null when the key is absent or sent
     * as null, and becomes an empty list for [], so callers must check for null before iterating.
     * The explicit null initializer equals the default.
     */
    @SerializedName("data")
    @Expose
    private List<AllDetailsObjectModel> data = null;
    @SerializedName("plan_rating")
    @Expose
    private String plan_rating;


    public String getCollect_msg() {
        return collect_msg;
    }

    public void setCollect_msg(String collect_msg) {
        this.collect_msg = collect_msg;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }


    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes what
     * every other holder of this record sees.
     */
    public List<AllDetailsObjectModel> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference; later edits to that list show through getData.
     */
    public void setData(List<AllDetailsObjectModel> data) {
        this.data = data;
    }

    /**
     * Points come back as text, so comparing them needs numeric parsing first: as strings, "9"
     * sorts after "10", while parsed values put 10 above 9. A null or non-numeric value would make
     * Integer.parseInt throw NumberFormatException.
     */
    public String getGameRequiredPoint() {
        return gameRequiredPoint;
    }

    public void setGameRequiredPoint(String gameRequiredPoint) {
        this.gameRequiredPoint = gameRequiredPoint;
    }

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("gh_per_second")
    @Expose
    private String ghPerSecond;
    @SerializedName("coin")
    @Expose
    private String coin;
    @SerializedName("algorithm")
    @Expose
    private String algorithm;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("per_hour")
    @Expose
    private String perHour;
    @SerializedName("in_stock")
    @Expose
    private String inStock;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("is_popular")
    @Expose
    private String isPopular;

    @SerializedName("is_purchase")
    @Expose
    private String isPurchase;
    /**
     * Boxed so that a missing or null is_mining key leaves null here. Gson writes fields by
     * reflection and never calls setIsMining, so only the null check in getIsMining stands between
     * readers and that null.
     */
    @SerializedName("is_mining")
    @Expose
    private Boolean isMining;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("updated_date")
    @Expose
    private String updatedDate;

    /**
     * This and the other date or time fields hold the raw server text. This class parses and
     * checks no format, so ordering or date arithmetic must parse the value first.
     */
    @SerializedName("last_spin_date")
    @Expose
    private String lastSpinDate;

    @SerializedName("speed_rate")
    @Expose
    private String speed_rate;


    @SerializedName("last_coupon_date")
    @Expose
    private String lastCouponDate;
    @SerializedName("last_roulette_date")
    @Expose
    private String lastRouletteDate;
    @SerializedName("last_eagle_snake_date")
    @Expose
    private String lastEagleSnakeDate;
    @SerializedName("last_quiz_date")
    @Expose
    private String lastQuizDate;
    @SerializedName("start_time_point")
    @Expose
    private String startTimePoint;
    @SerializedName("end_time_point")
    @Expose
    private String endTimePoint;
    @SerializedName("per_hour_mining")
    @Expose
    private String perHourMining;

    @SerializedName("is_manual_email")
    @Expose
    private String isManualEmail;
    @SerializedName("is_confirm")
    @Expose
    private String isConfirm;
    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("hosted_url")
    @Expose
    private String hosted_url;

    @SerializedName("purchase_date")
    @Expose
    private String purchaseDate;

    @SerializedName("luckydice_id")
    @Expose
    private String luckydice_id;

    @SerializedName("pay_with")
    @Expose
    private String payWith;

    @SerializedName("pay_with_google_charges")
    @Expose
    private String payWithGoogleCharges;
    @SerializedName("pay_with_crypto_charges")
    @Expose
    private String payWithCryptoCharges;
    @SerializedName("plan_date")
    @Expose
    private String planDate;

    @SerializedName("wallet_address")
    @Expose
    private String walletAddress;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("plan_id")
    @Expose
    private String planId;

    @SerializedName("video_ad_count")
    @Expose
    private String video_ad_count;

    @SerializedName("bonus_name")
    @Expose
    private String bonus_name;

    @SerializedName("video_ad_limit")
    @Expose
    private String video_ad_limit;

    /**
     * The getter name repeats the set prefix because the field is itself named setXAmount, and its
     * JSON key is that same text, setXAmount.
     */
    public String getSetXAmount() {
        return setXAmount;
    }

    public void setSetXAmount(String setXAmount) {
        this.setXAmount = setXAmount;
    }

    @SerializedName("setXAmount")
    @Expose
    private String setXAmount;

    /**
     * Returns the nested record decoded from the plan_detail object, an instance of this same
     * class, or null when the response has no such object.
     */
    public AllDetailsObjectModel getPlanDetail() {
        return planDetail;
    }

    public void setPlanDetail(AllDetailsObjectModel planDetail) {
        this.planDetail = planDetail;
    }

    /**
     * Nesting this class inside itself is fine for decoding, but if a record becomes reachable
     * from itself through these fields, as after setPlanDetail(this), Gson's serializer recurses
     * until the stack overflows.
     */
    @SerializedName("plan_detail")
    @Expose
    private AllDetailsObjectModel planDetail;


    /**
     * A second nested record of the same shape, read from previous_plan_detail. It is held apart
     * from planDetail, so either may be null while the other is set.
     */
    @SerializedName("previous_plan_detail")
    @Expose
    private AllDetailsObjectModel previousPlanDetail;

    @SerializedName("plan_name")
    @Expose
    private String planName;

    @SerializedName("plan_time")
    @Expose
    private String planTime;

    @SerializedName("plan_description")
    @Expose
    private String planDescription;

    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("is_active")
    @Expose
    private String isActive;
    @SerializedName("deal_name")
    @Expose
    private String deal_name;
    @SerializedName("deal_type")
    @Expose
    private String deal_type;
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("min_coin")
    @Expose
    private String min_coin;

    @SerializedName("quiz_count")
    @Expose
    private String quizCount;

    @SerializedName("spin_count")
    @Expose
    private String spinCount;
    @SerializedName("coupon_count")
    @Expose
    private String couponCount;
    @SerializedName("roulette_count")
    @Expose
    private String rouletteCount;
    @SerializedName("eagle_snake_count")
    @Expose
    private String eagleSnakeCount;
    @SerializedName("jackpot_count")
    @Expose
    private String jackpotCount;
    @SerializedName("spin_date")
    @Expose
    private String spinDate;
    @SerializedName("coupon_date")
    @Expose
    private String couponDate;
    @SerializedName("ping_count")
    @Expose
    private String pingCount;
    @SerializedName("ping_date")
    @Expose
    private String pingDate;
    /**
     * Typed as Object, so Gson stores whatever shape the JSON value has: a String for text, a
     * Double for any number (5 arrives as 5.0), a Boolean, a List, a Map for an object, or null.
     * Readers must check the runtime type before casting.
     */
    @SerializedName("jackpot_date")
    @Expose
    private Object jackpotDate;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("profile")
    @Expose
    private String profile;
    @SerializedName("fb_id")
    @Expose
    private String fbId;
    @SerializedName("google_id")
    @Expose
    private String googleId;
    @SerializedName("is_fb")
    @Expose
    private String isFb;
    @SerializedName("is_google")
    @Expose
    private String isGoogle;
    @SerializedName("is_buttonenable")
    @Expose
    private String isButtonenable;
    @SerializedName("is_no_thanks")
    @Expose
    private String isNoThanks;
    @SerializedName("is_update")
    @Expose
    private String isUpdate;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;


    /**
     * Answer choices of a question record, kept in the order the JSON lists them. As with data,
     * the list is null when absent and is shared by reference through getOptions and setOptions.
     */
    @SerializedName("options")
    @Expose
    private List<String> options = null;
    @SerializedName("correct_answer")
    @Expose
    private String correctAnswer;


    /**
     * Declared as Object like jackpotDate, so a numeric start_date or end_date arrives as a Double
     * and a text one as a String; the same holds for endDate.
     */
    @SerializedName("start_date")
    @Expose
    private Object startDate;
    @SerializedName("end_date")
    @Expose
    private Object endDate;
    @SerializedName("total_sec")
    @Expose
    private String totalSec;
    @SerializedName("reward")
    @Expose
    private String reward;
    @SerializedName("reffral_bounce")
    @Expose
    private String reffralBounce;

    @SerializedName("daily_reward_coin")
    @Expose
    private String daily_reward_coin;

    @SerializedName("is_daily_reward_withdraw")
    @Expose
    private String is_daily_reward_withdraw;

    @SerializedName("withdrow")
    @Expose
    private String withdrow;

    @SerializedName("telegram_group_name")
    @Expose
    private String telegramGroupName;
    @SerializedName("question")
    @Expose
    private String question;
    /**
     * These two carry no annotations, so a default Gson reads and writes them under the keys
     * selectedOption and selectedOptionPosition, and an expose-only Gson ignores them. The
     * position is kept as text, so a caller must convert it before using it to index options.
     */
    private String selectedOption;
    private String selectedOptionPosition;
    @SerializedName("question_id")
    @Expose
    private String questionId;


    @SerializedName("android_version")
    @Expose
    private String androidVersion;
    @SerializedName("ios_versiom")
    @Expose
    private String iosVersiom;


    /**
     * The JSON key totalAmount fills totalGameAmount, while the field named totalAmount below
     * reads total_amount. The two keys differ only in case style, so swapping the annotations
     * would silently exchange the values.
     */
    @SerializedName("totalAmount")
    @Expose
    private String totalGameAmount;

    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    public String getPlan_rating() {
        return plan_rating;
    }

    public void setPlan_rating(String plan_rating) {
        this.plan_rating = plan_rating;
    }





    public String getCardCount() {
        return cardCount;
    }

    public void setCardCount(String cardCount) {
        this.cardCount = cardCount;
    }

    public String getTotalCoupon() {
        return totalCoupon;
    }

    public void setTotalCoupon(String totalCoupon) {
        this.totalCoupon = totalCoupon;
    }

    public String getTotalEagleSnake() {
        return totalEagleSnake;
    }

    public void setTotalEagleSnake(String totalEagleSnake) {
        this.totalEagleSnake = totalEagleSnake;
    }

    public String getTotalRoulette() {
        return totalRoulette;
    }

    public void setTotalRoulette(String totalRoulette) {
        this.totalRoulette = totalRoulette;
    }

    public String getTotalQuiz() {
        return totalQuiz;
    }

    public void setTotalQuiz(String totalQuiz) {
        this.totalQuiz = totalQuiz;
    }

    public String getTotalSpin() {
        return totalSpin;
    }

    public void setTotalSpin(String totalSpin) {
        this.totalSpin = totalSpin;
    }

    /**
     * The total* fields use camelCase keys, unlike the snake_case *_count fields above, so both
     * kinds of key can come in one record without clashing.
     */
    @SerializedName("totalRoulette")
    @Expose
    private String totalRoulette;

    @SerializedName("totalQuiz")
    @Expose
    private String totalQuiz;

    @SerializedName("totalSpin")
    @Expose
    private String totalSpin;

    @SerializedName("totalCoupon")
    @Expose
    private String totalCoupon;

    /**
     * The JSON key is totalEagleSnack while the field and its accessors use Snake; renaming the
     * field changes nothing on the wire, but editing the annotation changes which key is read.
     */
    @SerializedName("totalEagleSnack")
    @Expose
    private String totalEagleSnake;
    /**
     * Nested per-game records, each of this same class and null when their key is missing. The
     * fields begin with get, which is why their accessors read getGet… and setGet….
     */
    @SerializedName("getRouletteData")
    @Expose
    private AllDetailsObjectModel getRouletteData;
    @SerializedName("getCouponData")
    @Expose
    private AllDetailsObjectModel getCouponData;
    /**
     * Reads the key getQuizData; only the field name adds Object, so the key stays unchanged.
     */
    @SerializedName("getQuizData")
    @Expose
    private AllDetailsObjectModel getQuizDataObject;
    @SerializedName("getSpinData")
    @Expose
    private AllDetailsObjectModel getSpinData;

    @SerializedName("getJackpotData")
    @Expose
    private AllDetailsObjectModel getJackpotData;

    /**
     * Reads the key getEagleSnackData into a field named with Snake; the annotation alone decides
     * the key.
     */
    @SerializedName("getEagleSnackData")
    @Expose
    private AllDetailsObjectModel getEagleSnakeData;


    /**
     * Returns the nested record as stored, or null; check it before reading through it, since
     * nothing here supplies an empty default.
     */
    public AllDetailsObjectModel getGetEagleSnakeData() {
        return getEagleSnakeData;
    }

    public void setGetEagleSnakeData(AllDetailsObjectModel getEagleSnakeData) {
        this.getEagleSnakeData = getEagleSnakeData;
    }


    public AllDetailsObjectModel getGetRouletteData() {
        return getRouletteData;
    }

    public void setGetRouletteData(AllDetailsObjectModel getRouletteData) {
        this.getRouletteData = getRouletteData;
    }

    public AllDetailsObjectModel getGetQuizDataObject() {
        return getQuizDataObject;
    }

    public void setGetQuizDataObject(AllDetailsObjectModel getQuizDataObject) {
        this.getQuizDataObject = getQuizDataObject;
    }


    public AllDetailsObjectModel getGetSpinData() {
        return getSpinData;
    }

    public void setGetSpinData(AllDetailsObjectModel getSpinData) {
        this.getSpinData = getSpinData;
    }

    public AllDetailsObjectModel getGetCouponData() {
        return getCouponData;
    }

    public void setGetCouponData(AllDetailsObjectModel getCouponData) {
        this.getCouponData = getCouponData;
    }

    public AllDetailsObjectModel getGetJackpotData() {
        return getJackpotData;
    }

    public void setGetJackpotData(AllDetailsObjectModel getJackpotData) {
        this.getJackpotData = getJackpotData;
    }


    @SerializedName("minimum_withdrow")
    @Expose
    private String minimumWithdrow;
    @SerializedName("card_count")
    @Expose
    private String cardCount;


    @SerializedName("ios_update")
    @Expose
    private String iosUpdate;
    @SerializedName("android_update")
    @Expose
    private String androidUpdate;

    @SerializedName("video_id")
    @Expose
    private String video_id;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("available_video")
    @Expose
    private String available_video;

    /**
     * Returns the raw text of total_sec; any countdown or timing use needs parsing by the caller,
     * and a missing key gives null.
     */
    public String getTotalSec() {
        return totalSec;
    }

    public void setTotalSec(String totalSec) {
        this.totalSec = totalSec;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getReffralBounce() {
        return reffralBounce;
    }

    public void setReffralBounce(String reffralBounce) {
        this.reffralBounce = reffralBounce;
    }

    public AllDetailsObjectModel getPreviousPlanDetail() {
        return previousPlanDetail;
    }

    public void setPreviousPlanDetail(AllDetailsObjectModel previousPlanDetail) {
        this.previousPlanDetail = previousPlanDetail;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalGameAmount() {
        return totalGameAmount;
    }

    public void setTotalGameAmount(String totalGameAmount) {
        this.totalGameAmount = totalGameAmount;
    }

    @SerializedName("deal_id")
    @Expose
    private String deal_id;

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGhPerSecond() {
        return ghPerSecond;
    }

    public void setGhPerSecond(String ghPerSecond) {
        this.ghPerSecond = ghPerSecond;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getPerHour() {
        return perHour;
    }

    public void setPerHour(String perHour) {
        this.perHour = perHour;
    }

    public String getInStock() {
        return inStock;
    }

    public void setInStock(String inStock) {
        this.inStock = inStock;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getIsPurchase() {
        return isPurchase;
    }

    public void setIsPurchase(String isPurchase) {
        this.isPurchase = isPurchase;
    }

    public String getIsPopular() {
        return isPopular;
    }

    public void setIsPopular(String isPopular) {
        this.isPopular = isPopular;
    }


    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Gives false instead of null when is_mining was missing or null in the JSON or never set;
     * otherwise it returns the stored value unchanged. For example, {"is_mining":null} gives false
     * and {"is_mining":true} gives true.
     */
    public Boolean getIsMining() {

        try {
            if (isMining != null) {
                return isMining;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }

    }

    /**
     * Stores false for a null argument, so after a call to this setter the field is never null.
     * Gson's decoding does not run this code, which is why the getter repeats the null check.
     */
    public void setIsMining(Boolean isMining) {
        try {
            if (isMining != null) {
                this.isMining = isMining;
            } else {
                this.isMining = false;
            }
        } catch (Exception ex) {
            this.isMining = false;
        }
    }

    public String getRemainingSecond() {
        return remainingSecond;
    }

    public void setRemainingSecond(String remainingSecond) {
        this.remainingSecond = remainingSecond;
    }

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("remaining_second")
    @Expose
    private String remainingSecond;


    public String getLastSpinDate() {
        return lastSpinDate;
    }

    public void setLastSpinDate(String lastSpinDate) {
        this.lastSpinDate = lastSpinDate;
    }

    public String getLastCouponDate() {
        return lastCouponDate;
    }

    public void setLastCouponDate(String lastCouponDate) {
        this.lastCouponDate = lastCouponDate;
    }

    public String getLastRouletteDate() {
        return lastRouletteDate;
    }

    public void setLastRouletteDate(String lastRouletteDate) {
        this.lastRouletteDate = lastRouletteDate;
    }

    public String getLastEagleSnakeDate() {
        return lastEagleSnakeDate;
    }

    public void setLastEagleSnakeDate(String lastEagleSnakeDate) {
        this.lastEagleSnakeDate = lastEagleSnakeDate;
    }

    public String getLastQuizDate() {
        return lastQuizDate;
    }

    public void setLastQuizDate(String lastQuizDate) {
        this.lastQuizDate = lastQuizDate;
    }

    public String getStartTimePoint() {
        return startTimePoint;
    }

    public void setStartTimePoint(String startTimePoint) {
        this.startTimePoint = startTimePoint;
    }

    public String getEndTimePoint() {
        return endTimePoint;
    }

    public void setEndTimePoint(String endTimePoint) {
        this.endTimePoint = endTimePoint;
    }

    public String getDaily_reward_coin() {
        return daily_reward_coin;
    }

    public void setDaily_reward_coin(String daily_reward_coin) {
        this.daily_reward_coin = daily_reward_coin;
    }

    public String getIs_daily_reward_withdraw() {
        return is_daily_reward_withdraw;
    }

    public void setIs_daily_reward_withdraw(String is_daily_reward_withdraw) {
        this.is_daily_reward_withdraw = is_daily_reward_withdraw;
    }

    public String getWithdrow() {
        return withdrow;
    }

    public void setWithdrow(String withdrow) {
        this.withdrow = withdrow;
    }

    public String getPerHourMining() {
        return perHourMining;
    }

    public void setPerHourMining(String perHourMining) {
        this.perHourMining = perHourMining;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(String isConfirm) {
        this.isConfirm = isConfirm;
    }


    public String getDeal_id() {
        return deal_id;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public String getDeal_name() {
        return deal_name;
    }

    public void setDeal_name(String deal_name) {
        this.deal_name = deal_name;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getMin_coin() {
        return min_coin;
    }

    public void setMin_coin(String min_coin) {
        this.min_coin = min_coin;
    }

    public String getQuizCount() {
        return quizCount;
    }

    public void setQuizCount(String quizCount) {
        this.quizCount = quizCount;
    }

    public String getSpinCount() {
        return spinCount;
    }

    public void setSpinCount(String spinCount) {
        this.spinCount = spinCount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getRouletteCount() {
        return rouletteCount;
    }

    public void setRouletteCount(String rouletteCount) {
        this.rouletteCount = rouletteCount;
    }

    public String getSpinDate() {
        return spinDate;
    }

    public void setSpinDate(String spinDate) {
        this.spinDate = spinDate;
    }

    public String getCouponDate() {
        return couponDate;
    }

    public void setCouponDate(String couponDate) {
        this.couponDate = couponDate;
    }

    /**
     * Returns the Object exactly as decoded, with the runtime types described on the field;
     * casting it straight to String fails when the server sent a number.
     */
    public Object getJackpotDate() {
        return jackpotDate;
    }

    public void setJackpotDate(Object jackpotDate) {
        this.jackpotDate = jackpotDate;
    }

    public String getWithdrowButtonText() {
        return withdrowButtonText;
    }

    public void setWithdrowButtonText(String withdrowButtonText) {
        this.withdrowButtonText = withdrowButtonText;
    }

    /**
     * Neighbouring keys are spelled differently: withdrow_button_text and withdrow_count use
     * withdrow, while withdraw_text uses withdraw. Each annotation must match the server key
     * character for character, or the field stays null.
     */
    @SerializedName("withdrow_button_text")
    @Expose
    private String withdrowButtonText;

    @SerializedName("withdraw_text")
    @Expose
    private String withdrawText;

    @SerializedName("withdrow_count")
    @Expose
    private String withdrowCount;

    public String getWithdrawText() {
        return withdrawText;
    }

    public void setWithdrawText(String withdrawText) {
        this.withdrawText = withdrawText;
    }

    public String getWithdrowCount() {
        return withdrowCount;
    }

    public void setWithdrowCount(String withdrowCount) {
        this.withdrowCount = withdrowCount;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getJackpotCount() {
        return jackpotCount;
    }

    public void setJackpotCount(String jackpotCount) {
        this.jackpotCount = jackpotCount;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPingCount() {
        return pingCount;
    }

    public void setPingCount(String pingCount) {
        this.pingCount = pingCount;
    }

    public String getPingDate() {
        return pingDate;
    }

    public void setPingDate(String pingDate) {
        this.pingDate = pingDate;
    }

    public String getEagleSnakeCount() {
        return eagleSnakeCount;
    }

    public void setEagleSnakeCount(String eagleSnakeCount) {
        this.eagleSnakeCount = eagleSnakeCount;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    /**
     * The field and its accessors follow the key ios_versiom exactly; changing the annotation
     * value to another spelling would stop this key from being read.
     */
    public String getIosVersiom() {
        return iosVersiom;
    }

    public void setIosVersiom(String iosVersiom) {
        this.iosVersiom = iosVersiom;
    }

    /**
     * iosUpdate and androidUpdate come from ios_update and android_update and are independent of
     * isUpdate and of the version strings; this class compares none of them.
     */
    public String getIosUpdate() {
        return iosUpdate;
    }

    public void setIosUpdate(String iosUpdate) {
        this.iosUpdate = iosUpdate;
    }

    public String getAndroidUpdate() {
        return androidUpdate;
    }

    public void setAndroidUpdate(String androidUpdate) {
        this.androidUpdate = androidUpdate;
    }

    /**
     * Returns only what setSelectedOption or a matching JSON key stored; nothing here checks it
     * against options or correctAnswer.
     */
    public String getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    public String getSelectedOptionPosition() {
        return selectedOptionPosition;
    }

    public void setSelectedOptionPosition(String selectedOptionPosition) {
        this.selectedOptionPosition = selectedOptionPosition;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTelegramGroupName() {
        return telegramGroupName;
    }

    public void setTelegramGroupName(String telegramGroupName) {
        this.telegramGroupName = telegramGroupName;
    }

    public String getMinimumWithdrow() {
        return minimumWithdrow;
    }

    public void setMinimumWithdrow(String minimumWithdrow) {
        this.minimumWithdrow = minimumWithdrow;
    }

    public String getIsWithdrawOptionEnable() {
        return isWithdrawOptionEnable;
    }

    public void setIsWithdrawOptionEnable(String isWithdrawOptionEnable) {
        this.isWithdrawOptionEnable = isWithdrawOptionEnable;
    }

    /**
     * Like the other is_ flags except is_mining and is_advertise, this one is a String, so a JSON
     * true arrives as the text "true" and callers compare text rather than a Boolean.
     */
    @SerializedName("is_withdraw_option_enable")
    @Expose
    private String isWithdrawOptionEnable;

    /**
     * Public, so code can read the raw Boolean, null included, without going through
     * isIs_advertise, which is the null-to-false view.
     */
    @SerializedName("is_advertise")
    @Expose
    public Boolean is_advertise;

    /**
     * Returns false when the field is null, from a missing key, a JSON null or a null set through
     * setIs_advertise, and otherwise the stored value. The doubled name comes from the is prefix
     * placed before a field that already starts with is_.
     */
    public Boolean isIs_advertise() {
        if (is_advertise == null) {
            return false;
        } else {
            return is_advertise;
        }
    }

    /**
     * Unlike setIsMining, this stores null as given; readers using isIs_advertise still see false
     * for it, while direct reads of the public field see null.
     */
    public void setIs_advertise(Boolean is_advertise) {
        this.is_advertise = is_advertise;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getLastJackpotDate() {
        return lastJackpotDate;
    }

    public void setLastJackpotDate(String lastJackpotDate) {
        this.lastJackpotDate = lastJackpotDate;
    }

    public String getVideo_ad_count() {
        return video_ad_count;
    }

    public void setVideo_ad_count(String video_ad_count) {
        this.video_ad_count = video_ad_count;
    }

    public String getSpeed_rate() {
        return speed_rate;
    }

    public void setSpeed_rate(String speed_rate) {
        this.speed_rate = speed_rate;
    }

    public String getVideo_ad_limit() {
        return video_ad_limit;
    }

    public void setVideo_ad_limit(String video_ad_limit) {
        this.video_ad_limit = video_ad_limit;
    }

    public String getIsNoThanks() {
        return isNoThanks;
    }

    public void setIsNoThanks(String isNoThanks) {
        this.isNoThanks = isNoThanks;
    }

    public String getBonus_name() {
        return bonus_name;
    }

    public void setBonus_name(String bonus_name) {
        this.bonus_name = bonus_name;
    }

    public String getAvailable_video() {
        return available_video;
    }

    public void setAvailable_video(String available_video) {
        this.available_video = available_video;
    }

    /**
     * Unlike jackpotDate, last_jackpot_date is typed as String, so a numeric value arrives as its
     * text, such as "5" for 5, rather than as a Double.
     */
    @SerializedName("last_jackpot_date")
    @Expose
    private String lastJackpotDate;

    public String getLuckydice_id() {
        return luckydice_id;
    }

    public void setLuckydice_id(String luckydice_id) {
        this.luckydice_id = luckydice_id;
    }

    public String getPayWith() {
        return payWith;
    }

    public void setPayWith(String payWith) {
        this.payWith = payWith;
    }

    /**
     * Charges arrive as text per payment route; combining them with price needs parsing, since
     * string concatenation of "1.5" and "2" gives "1.52", not 3.5.
     */
    public String getPayWithGoogleCharges() {
        return payWithGoogleCharges;
    }

    public void setPayWithGoogleCharges(String payWithGoogleCharges) {
        this.payWithGoogleCharges = payWithGoogleCharges;
    }

    public String getPayWithCryptoCharges() {
        return payWithCryptoCharges;
    }

    public void setPayWithCryptoCharges(String payWithCryptoCharges) {
        this.payWithCryptoCharges = payWithCryptoCharges;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }


    public String getHosted_url() {
        return hosted_url;
    }

    public void setHosted_url(String hosted_url) {
        this.hosted_url = hosted_url;
    }

    public String getIsManualEmail() {
        return isManualEmail;
    }

    public void setIsManualEmail(String isManualEmail) {
        this.isManualEmail = isManualEmail;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIsButtonenable() {
        return isButtonenable;
    }

    public void setIsButtonenable(String isButtonenable) {
        this.isButtonenable = isButtonenable;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public String getIsFb() {
        return isFb;
    }

    public void setIsFb(String isFb) {
        this.isFb = isFb;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getIsGoogle() {
        return isGoogle;
    }

    public void setIsGoogle(String isGoogle) {
        this.isGoogle = isGoogle;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * Returns the Object as Gson decoded it, so the same type checks as for startDate apply before
     * any cast.
     */
    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    /**
     * The type string is stored as received; this class attaches no meaning to its values and
     * checks none of them.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWin_dice_number() {
        return win_dice_number;
    }

    public void setWin_dice_number(String win_dice_number) {
        this.win_dice_number = win_dice_number;
    }

    public String getWin_ratio() {
        return win_ratio;
    }

    public void setWin_ratio(String win_ratio) {
        this.win_ratio = win_ratio;
    }

    /**
     * Returns the text read from won_point, declared at the top beside gameRequiredPoint. Like
     * that field it needs numeric parsing before points are added or compared.
     */
    public String getWonPoint() {
        return wonPoint;
    }

    public void setWonPoint(String wonPoint) {
        this.wonPoint = wonPoint;
    }

}
