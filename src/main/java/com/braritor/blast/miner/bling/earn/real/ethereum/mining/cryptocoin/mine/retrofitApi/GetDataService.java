/*
 * Declares the Retrofit endpoint contract the app uses to talk to its backend; Retrofit builds the
 * implementation at runtime, with each method mapped to one relative path. Almost every call is a
 * form-encoded POST whose named fields become the request body, and each method returns an
 * unexecuted Call that the caller must run. Most endpoints decode into the shared
 * CommonResponseModel, while roulette data, the recent withdraw list and the splash app list use
 * their own models. Relative paths resolve against the base URL set on the Retrofit builder; only
 * the splash call takes its whole address from an argument.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.roulettescratch.RouletteMainModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.ApplicationsAdvertiseListDataResponse;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.withdrawmodels.WithdrawHomeModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GetDataService {

    // USER LOGIN API
    @FormUrlEncoded
    @POST("Login")
    Call<CommonResponseModel> login(
            @Field("email") String email,
            @Field("password") String passord,
            @Field("deviceType") String deviceType,
            @Field("device_token") String deviceToken
    );

    // USER LOGIN API WITHOUT DEVICE DETAILS
    @FormUrlEncoded
    @POST("Login")
    Call<CommonResponseModel> loginTest(
            @Field("email") String email,
            @Field("password") String passord
    );


    // FORGOT APP PASSWORD API
    @FormUrlEncoded
    @POST("forgotPwd")
    Call<CommonResponseModel> forgotPassword(
            @Field("email") String email
    );

    // RESEND APP CONFIRMATION EMAIL API
    @FormUrlEncoded
    @POST("resendConfirm")
    Call<CommonResponseModel> resendConfirm(
            @Field("email") String email
    );

    // REGISTER USER API
    @FormUrlEncoded
    @POST("signUp")
    Call<CommonResponseModel> signUp(
            @Field("fullname") String full_name,
            @Field("username") String user_name,
            @Field("email") String email,
            @Field("country") String country,
            @Field("is_google") String isGoogle,
            @Field("google_id") String googleId,
            @Field("referral_code") String referral_code,
            @Field("device_type") String deviceType,
            @Field("device_token") String deviceToken,
            @Field("is_manual_email") String isManualEmail
    );

    // CHANGE USER PASSWORD API
    @FormUrlEncoded
    @POST("ChangePassword")
    Call<CommonResponseModel> Changepassword(
            @Field("user_id") String user_id,
            @Field("old_pwd") String old_pwd,
            @Field("new_pwd") String new_pwd
    );

    // LOGOUT USER API
    @FormUrlEncoded
    @POST("logout")
    Call<CommonResponseModel> logOutApi(
            @Field("user_id") String user_id,
            @Field("logout_type") String logout_type,
            @Field("total_amount") String total_amount
    );

    // GET HOME DETAILS API
    @FormUrlEncoded
    @POST("getHomeDetails")
    Call<CommonResponseModel> getHomeDataDetails(
            @Field("user_id") String user_id
    );


    /**
     * This is the only call that sends main_user_id alongside user_id. With the arguments "5" and
     * "9", the form body becomes main_user_id=5&user_id=9. Retrofit URL-encodes each value, so
     * characters such as spaces or an ampersand inside an id cannot split the body into extra
     * keys.
     */
    @FormUrlEncoded
    @POST("pingNoti")
    Call<CommonResponseModel> pingNotificationApi(
            @Field("main_user_id") String main_user_id,
            @Field("user_id") String user_id
    );

    // Update quiz points API
    @FormUrlEncoded
    @POST("updateQuizPoint")
    Call<CommonResponseModel> updateQuizPoint(
            @Field("user_id") String user_id,
            @Field("correct_answer") String correctAnswer
    );


    @GET
    @Headers("Cache-control: no-cache")
    Call<ApplicationsAdvertiseListDataResponse> getSplashMoreApp(@Url String url);
    // Get Roulette Page Details API
    @FormUrlEncoded
    @POST("getRouletteData")
    Call<RouletteMainModel> getRouletteDetail(
            @Field("user_id") String user_id
    );

    // Update Spin Points API
    @FormUrlEncoded
    @POST("updateSpinPoint")
    Call<CommonResponseModel> updateSpinPoints(
            @Field("user_id") String user_id,
            @Field("won_point") String wonPoint,
            @Field("type") String type
    );


    // Update Roulette Spin Points API
    @FormUrlEncoded
    @POST("updateRoulettePoint")
    Call<CommonResponseModel> updateRoulettePoints(
            @Field("user_id") String user_id,
            @Field("won_point") String wonPoint,
            @Field("bet_point") String betPoint
    );

    // Get Questions Data API
    @FormUrlEncoded
    @POST("questionList")
    Call<CommonResponseModel> questionList(
            @Field("user_id") String user_id
    );

    // Turn on Mining API
    @FormUrlEncoded
    @POST("turnOnMining")
    Call<CommonResponseModel> turn_OnMining(
            @Field("user_id") String user_id
    );


    /**
     * Sends only user_id and plan_id, the same two keys that paymentWithCrypto sends and that open
     * the planPurchase body. The result is decoded into CommonResponseModel, so the caller reads
     * the payment status from that shared model's fields rather than from a type of its own.
     */
    @FormUrlEncoded
    @POST("checkPaymentStatus")
    Call<CommonResponseModel> checkPaymentStatus(
            @Field("user_id") String user_id,
            @Field("plan_id") String plan_id
    );

    /**
     * Calling this method sends nothing by itself: it returns a Call that makes the request only
     * when execute() or enqueue() is invoked. A Call can run only once, so a retry needs clone().
     * The request carries the same user_id and plan_id pair as checkPaymentStatus, and the
     * response lands in the shared CommonResponseModel.
     */
    @FormUrlEncoded
    @POST("paymentWithCrypto")
    Call<CommonResponseModel> paymentWithCrypto(
            @Field("user_id") String user_id,
            @Field("plan_id") String plan_id
    );

    // Cancel Mining Speed Api
    @FormUrlEncoded
    @POST("cancelMiningSpeed")
    Call<CommonResponseModel> cancelMiningSpeed(
            @Field("user_id") String user_id,
            @Field("video_id") String video_id
    );


    // Claim price Api
    @FormUrlEncoded
    @POST("claimPrice")
    Call<CommonResponseModel> claimPrice(
            @Field("user_id") String user_id,
            @Field("win_id") String win_id
    );


    // Plan purchase API
    @FormUrlEncoded
    @POST("planPerches")
    Call<CommonResponseModel> planPurchase(
            @Field("user_id") String user_id,
            @Field("plan_id") String plan_id,
            @Field("is_purchase") String is_purchase,
            @Field("is_restore") String is_restore,
            @Field("play_store_purchased_id") String play_store_purchased_id,
            @Field("play_store_purchased_utc_date_time") String play_store_purchased_utc_date_time
    );


    // UPDATE Jackpot POINTS API
    @FormUrlEncoded
    @POST("updateJackportPoint")
    Call<CommonResponseModel> updateJackportPoint(
            @Field("user_id") String user_id,
            @Field("win_number_1") String number_1,
            @Field("win_number_2") String number_2,
            @Field("win_number_3") String number_3
    );

    // UPDATE User Profile API
    @FormUrlEncoded
    @POST("UpdateProfile")
    Call<CommonResponseModel> updateProfileApi(
            @Field("user_id") String user_id,
            @Field("fullname") String name,
            @Field("username") String username,
            @Field("email") String email,
            @Field("country") String country,
            @Field("device_type") String device_type,
            @Field("device_token") String device_token
    );

    // Get Bonus video SPEED UP API
    @FormUrlEncoded
    @POST("getBonusVideoList")
    Call<CommonResponseModel> getBonusVideoList(
            @Field("user_id") String user_id
    );

    // Get Plan List API
    @FormUrlEncoded
    @POST("planList")
    Call<CommonResponseModel> planList(
            @Field("user_id") String user_id
    );

    // Get History API
    @FormUrlEncoded
    @POST("getHistoryList")
    Call<CommonResponseModel> getHistoryList(
            @Field("user_id") String user_id
    );

    // Contact US API
    @FormUrlEncoded
    @POST("ContectUs")
    Call<CommonResponseModel> ContactUs(
            @Field("name") String name,
            @Field("email") String email,
            @Field("subject") String subject,
            @Field("message") String message
    );

    // Not update API
    @FormUrlEncoded
    @POST("notUpdate")
    Call<CommonResponseModel> notUpdate(
            @Field("user_id") String user_id
    );


    // Transection history API
    @FormUrlEncoded
    @POST("transectionHistory")
    Call<CommonResponseModel> transectionHistory(
            @Field("user_id") String user_id
    );

    // withdrow history API
    @FormUrlEncoded
    @POST("withdrowHistory")
    Call<CommonResponseModel> getwithdrowHistoryList(
            @Field("user_id") String user_id
    );

    // Withdraw point API
    @FormUrlEncoded
    @POST("withdrowPoint")
    Call<CommonResponseModel> withdrowPoint(
            @Field("user_id") String user_id,
            @Field("wallet_address") String wallet_address,
            @Field("point") String point
    );

    // Check user is register or not
    @FormUrlEncoded
    @POST("is_Registration")
    Call<CommonResponseModel> isRegister(
            @Field("is_google") String is_google,
            @Field("google_id") String google_id,
            @Field("device_type") String device_type,
            @Field("device_token") String device_token
    );


    // Eagle snack points update API
    @FormUrlEncoded
    @POST("updatePointEagleSnack")
    Call<CommonResponseModel> updatePointEagleSnack(
            @Field("user_id") String user_id,
            @Field("bet_point") String bet_point,
            @Field("won_point") String won_point
    );


    // Get Contest list
    @FormUrlEncoded
    @POST("contestList")
    Call<CommonResponseModel> contestList(
            @Field("user_id") String user_id
    );


    // Join the contest
    @FormUrlEncoded
    @POST("joinContest")
    Call<CommonResponseModel> joinContest(
            @Field("user_id") String user_id,
            @Field("contest_id") String contest_id,
            @Field("total_ticket") String total_ticket
    );


    // Get Win Contest list
    @FormUrlEncoded
    @POST("winContestList")
    Call<CommonResponseModel> winContestList(
            @Field("user_id") String user_id
    );


    // Get Team list
    @FormUrlEncoded
    @POST("teamList")
    Call<CommonResponseModel> teamList(
            @Field("user_id") String user_id
    );

    /**
     * Takes only user_id, like most list endpoints here, such as contestList, teamList and
     * planList. Its result is decoded into the shared CommonResponseModel, so whatever option list
     * it returns is read from that model rather than from a type of its own.
     */
    @FormUrlEncoded
    @POST("getDealsOptionList")
    Call<CommonResponseModel> getDealsOptionList(
            @Field("user_id") String user_id
    );


    // UPDATE Lucky Dice Points API
    @FormUrlEncoded
    @POST("updateDiceRewardPoints")
    Call<CommonResponseModel> updateDiceRewardPoints(
            @Field("user_id") String user_id,
            @Field("won_point") String won_points,
            @Field("game_point") String game_point
    );

    // Get Lucky Dice Option List
    @FormUrlEncoded
    @POST("getLuckyDiceOption")
    Call<CommonResponseModel> getLuckyDiceOption(
            @Field("user_id") String user_id
    );

    // Winners List
    @FormUrlEncoded
    @POST("winnersHistory")
    Call<CommonResponseModel> winnersHistoryList(
            @Field("user_id") String user_id,
            @Field("type") String type,
            @Field("page") String page
    );

    // Recent withdraw list
    @FormUrlEncoded
    @POST("recentWithdraw")
    Call<WithdrawHomeModel> recentWithdraw(
            @Field("user_id") String user_id
    );

}
