package welvanor.utils;

import com.jaltazo.videomaster.videocreator.selnetro.model.SplashPojoAgile;
import com.jaltazo.videomaster.videocreator.selnetro.notifi.DataNewsMaker;

import retrofit2.http.FormUrlEncoded;

import bravilin.model.DadaUserLogin;
import bravilin.model.DataMainTemplate;
import bravilin.model.DataSubCategor;
import bravilin.model.MsgPojoDavid;
import bravilin.model.SplashPojoCar;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Interfaces Apis Method Used to Parsing Url of Apis JSON
 */
public interface APIsAzrBaikal {
    /*Main Background or Template*/
    @POST("video/gettemplatedata/")
    @FormUrlEncoded
    Call<DataMainTemplate> getTemplatedataList(
            @Header("auth") String auth,
            @Field("userId") String user_id,
            @Field("accessToken") String access_token,
            @Field("sub_cat_id") int subCatId,
            @Field("keyword") String keyword,
            @Field("pagecode") int pagecode,
            @Field("random") long random
    );


    /*Main Sub Categories*/
    @POST("video/getsubcategorylist/")
    @FormUrlEncoded
    Call<DataSubCategor> getonlySubCaregoeyList(
            @Header("auth") String auth,
            @Field("userId") String user_id,
            @Field("accessToken") String access_token
    );

    /*Sign-up by name and e-mail*/
    @POST("video/registeruserbyemail")
    @FormUrlEncoded
    Call<DadaUserLogin> PostUserEmailSignupInfo(
            @Header("auth") String auth,
            @Field("name") String user_name,
            @Field("email") String user_email);
    /*Splash*/
    @POST("video/appstart")
    @FormUrlEncoded
    Call<SplashPojoAgile> SplshData(
            @Header("auth") String auth,
            @Field("pkg") String pkg
    );

    /*Latest Quote*/
    @POST("video/getquotedata/")
    @FormUrlEncoded
    Call<DataNewsMaker> getNewsList(
            @Field("userId") String user_id,
            @Field("accessToken") String access_token,
            @Field("pagecode") int pageIndex,
            @Field("random") long random
    );

    /*Template action*/
    @POST("video/templateaction/")
    @FormUrlEncoded
    Call<MsgPojoDavid> postTemplateAction(
            @Header("auth") String auth,
            @Field("userId") String user_id,
            @Field("accessToken") String accessToken,
            @Field("template_id") int template_id,
            @Field("action") String action
    );


    /*Api Report app*/
    @POST("video/submitspam/")
    @FormUrlEncoded
    Call<MsgPojoDavid> callReportApp(
            @Header("auth") String auth,
            @Field("userId") String user_id,
            @Field("accessToken") String access_token,
            @Field("text") String comment_text
    );

    /*Initialization App*/
    @POST("video/initapplication")
    @FormUrlEncoded
    Call<SplashPojoCar> initApplication(
            @Header("auth") String auth,
            @Field("userId") String user_id,
            @Field("accessToken") String access_token
    );

}
