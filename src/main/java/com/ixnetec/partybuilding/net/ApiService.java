package com.ixnetec.partybuilding.net;

import com.google.gson.JsonObject;
import com.ixnetec.partybuilding.cons.UpLoadImageInfo;
import com.ixnetec.partybuilding.module.affairs.OnlineExamBean;
import com.ixnetec.partybuilding.module.affairs.birthday.BirthdayBean;
import com.ixnetec.partybuilding.module.affairs.birthday.detail.BirthdayDetailBean;
import com.ixnetec.partybuilding.module.affairs.develop.admin.bean.DevelopAdminBean;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopPartyBean;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopStateBean;
import com.ixnetec.partybuilding.module.affairs.develop.masses.bean.DevelopMassesBean;
import com.ixnetec.partybuilding.module.affairs.develop.uploadimage.UploadInfoBean;
import com.ixnetec.partybuilding.module.affairs.develop.uploadimage.UploadResultBean;
import com.ixnetec.partybuilding.module.affairs.election.bean.ElectionBean;
import com.ixnetec.partybuilding.module.affairs.election.detail.ElectionDetailBean;
import com.ixnetec.partybuilding.module.affairs.election.person.ElectionPersonBean;
import com.ixnetec.partybuilding.module.affairs.partyday.bean.PartyDayBean;
import com.ixnetec.partybuilding.module.affairs.review.bean.ReviewBean;
import com.ixnetec.partybuilding.module.affairs.review.object.bean.ObjectBean;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfBean;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfListBean;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.SessionsBean;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.TodoBean;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailBean;
import com.ixnetec.partybuilding.module.affairs.sessions.person.bean.SessionsPersonBean;
import com.ixnetec.partybuilding.module.affairs.shift.bean.ShiftListBean;
import com.ixnetec.partybuilding.module.affairs.statistics.review.bean.StatisticsReviewResult;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.OrgInfo;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.SanHttpBean;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.StatisticsSanBean;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskBean;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskCompleteBean;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskDetailBean;
import com.ixnetec.partybuilding.module.community.activity.bean.LifeInfo;
import com.ixnetec.partybuilding.module.community.bean.ActivityInfo;
import com.ixnetec.partybuilding.module.community.bean.CommunityInfo;
import com.ixnetec.partybuilding.module.community.bean.PlayInfo;
import com.ixnetec.partybuilding.module.community.bean.PlayPushInfo;
import com.ixnetec.partybuilding.module.community.cardList.bean.CardInfo;
import com.ixnetec.partybuilding.module.community.integral.MenuInfo;
import com.ixnetec.partybuilding.module.community.integral.branch.bean.IntegralBranchInfo;
import com.ixnetec.partybuilding.module.community.integral.content.bean.IntegralInfo;
import com.ixnetec.partybuilding.module.community.lecture.bean.LectureBean;
import com.ixnetec.partybuilding.module.community.link.bean.LinkBean;
import com.ixnetec.partybuilding.module.community.live.bean.LiveInfo;
import com.ixnetec.partybuilding.module.community.map.bean.MapInfo;
import com.ixnetec.partybuilding.module.community.online.bean.OnlineBean;
import com.ixnetec.partybuilding.module.community.online.content.bean.OnlineDetailBean;
import com.ixnetec.partybuilding.module.community.study.bean.StudyInfo;
import com.ixnetec.partybuilding.module.community.test.bean.TestInfo;
import com.ixnetec.partybuilding.module.community.test.detail.bean.TestDetailBean;
import com.ixnetec.partybuilding.module.community.test.result.bean.TestResultBean;
import com.ixnetec.partybuilding.module.index.bean.BannerInfo;
import com.ixnetec.partybuilding.module.index.bean.ColumnInfo;
import com.ixnetec.partybuilding.module.index.bean.CommendInfo;
import com.ixnetec.partybuilding.module.index.bean.HomeInfo;
import com.ixnetec.partybuilding.module.index.bean.Info;
import com.ixnetec.partybuilding.module.index.bean.NodeInfo;
import com.ixnetec.partybuilding.module.index.comment.bean.Comment;
import com.ixnetec.partybuilding.module.life.LifeLimitInfo;
import com.ixnetec.partybuilding.module.life.branchpage.BranchPageInfo;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.LeaderBean;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.NumberBean;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.NumberResultBean;
import com.ixnetec.partybuilding.module.life.branchpage.statistics.StatisticsBean;
import com.ixnetec.partybuilding.module.life.content.bean.LifeInfoBean;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarLearnBean;
import com.ixnetec.partybuilding.module.mine.fastregist.bean.RegisterInfo;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideBean;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.module.mine.login.bean.UserResult;
import com.ixnetec.partybuilding.module.mine.mycollect.bean.MyCollect;
import com.ixnetec.partybuilding.module.mine.mycomment.bean.MyComment;
import com.ixnetec.partybuilding.module.mine.notify.bean.NotifyBean;
import com.ixnetec.partybuilding.module.mine.record.bean.RecordInfo;
import com.ixnetec.partybuilding.module.mine.record.bean.RecordResultInfo;
import com.ixnetec.partybuilding.module.mine.rule.bean.RuleInfo;
import com.ixnetec.partybuilding.module.mine.score.ScoreGuideBean;
import com.ixnetec.partybuilding.module.study.StudyBean;
import com.ixnetec.partybuilding.module.study.SubDataBean;
import com.ixnetec.partybuilding.module.study.subitem.NewsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {


    String HOST = "http://server.example:8089/api/";
    boolean isTest = false;
    String homepage = HOST + "info/html/sys/statis_descr" ;
    String shiftUrl = HOST + "info/html/sys/org_shift_descr";
    /**
     * 账号登陆
     *
     * @param username 用户名
     * @param password 密码
     * @param time     时间
     * @param sign     密匙
     * @return json
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<UserResult> login(@Field(value = "username", encoded = false) String username,
                                 @Field(value = "password", encoded = false) String password,
                                 @Field(value = "time", encoded = true) String time,
                                 @Field(value = "sign", encoded = false) String sign,
                                 @Field(value = "auto", encoded = false) int auto);

    /**
     * 第三方登陆
     *
     * @param openId 第三方id
     * @param way    登陆方式
     * @param time   时间
     * @param sign   密匙
     * @return json
     */
    @FormUrlEncoded
    @POST("user/oauth")
    Observable<UserResult> oauth(@Field(value = "openId", encoded = false) String openId,
                                 @Field(value = "way", encoded = true) String way,
                                 @Field(value = "time", encoded = true) String time,
                                 @Field(value = "sign", encoded = false) String sign);

    /***
     * 角色切换
     * @param fields
     * @return
     */
    @FormUrlEncoded
    @POST("user/role/switch")
    Observable<HttpResult<User.Role>> roleSwitch(@FieldMap Map<String, String> fields);


    @FormUrlEncoded
    @POST("point/add")
    Observable<HttpResult> addPoint(@FieldMap Map<String, String> fields);

    /**
     * 修改密码
     *
     * @param username 手机号
     * @param oldPwd   旧密码
     * @param newPwd   新密码
     * @param time     时间
     * @param sign     密匙
     * @return json
     */
    @FormUrlEncoded
    @POST("user/changePwd")
    Observable<HttpResult> changePwd(@Field(value = "username", encoded = true) String username,
                                     @Field(value = "oldPwd", encoded = true) String oldPwd,
                                     @Field(value = "newPwd", encoded = true) String newPwd,
                                     @Field(value = "time", encoded = true) String time,
                                     @Field(value = "sign", encoded = true) String sign);

    /**
     * 快速注册
     *
     * @param mobile   手机号
     * @param password 密码
     * @param time     时间
     * @param sign     密匙
     * @return json
     */
    @FormUrlEncoded
    @POST("user/signup")
    Observable<HttpResult<RegisterInfo>> registerInfo(@Field(value = "mobile", encoded = true) String mobile,
                                                      @Field(value = "password", encoded = false) String password,
                                                      @Field(value = "time", encoded = true) String time,
                                                      @Field(value = "sign", encoded = false) String sign);

    /**
     * 重置密码
     *
     * @param mobile   手机号
     * @param password 密码
     * @param time     时间
     * @param sign     密匙
     * @return json
     */
    @FormUrlEncoded
    @POST("user/resetPwd")
    Observable<HttpResult> resetPwd(@Field(value = "mobile", encoded = true) String mobile,
                                    @Field(value = "password", encoded = false) String password,
                                    @Field(value = "time", encoded = true) String time,
                                    @Field(value = "sign", encoded = false) String sign);

    /**
     * 发表观点
     *
     * @param deviceOS  设备类型
     * @param deviceNo  设备编号
     * @param appDescr  应用信息
     * @param text      观点
     * @param userId    用户id
     * @param pushToken 时间
     * @param sign      密匙
     * @return json
     */
    @FormUrlEncoded
    @POST("feedback/advice")
    Observable<HttpResult> opinion(@Field("deviceOS") int deviceOS,
                                   @Field("deviceDescr") String deviceNo,
                                   @Field("appDescr") String appDescr,
                                   @Field("text") String text,
                                   @Field("userId") String userId,
                                   @Field("time") String pushToken,
                                   @Field("sign") String sign);

    /**
     * 上传头像
     *
     * @param userId 用户id
     * @param token  token
     * @param image  图片
     * @param time   时间
     * @param sign   密匙
     * @return json
     */
    @Multipart
    @POST("user/avatar")
    Observable<HttpResult<UpLoadImageInfo>> avatar(@Part("userId") RequestBody userId,
                                                   @Part("token") RequestBody token,
                                                   @Part MultipartBody.Part image,
                                                   @Part("time") RequestBody time,
                                                   @Part("sign") RequestBody sign);

    /**
     * 修改个人信息
     *
     * @param fields 入参
     * @return json
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<HttpResult> updateUser(@FieldMap Map<String, String> fields);

    /**
     * 获取广告
     *
     * @return json
     */
    @GET("ad/list")
    Observable<HttpResult<List<BannerInfo>>> getAdList();

    /**
     * 首页推荐查询
     *
     * @return json
     */
    @GET("comment/commend/home")
    Observable<HttpResult<List<CommendInfo>>> getHomeCommend();

    /**
     * 获取组织生活信息
     *
     * @return json
     */
    @GET("event/list")
    Observable<HttpResult<List<LifeInfo>>> getGroupLifeList();

    /**
     * 获取支部组织生活信息
     *
     * @param partyOrgId 支部id
     * @return json
     */
    @GET("event/list")
    Observable<HttpResult<List<LifeInfo>>> getGroupLifeList(@Query("partyOrgId") String partyOrgId);


    /**
     * 获取主页情况
     *
     * @param reqOnlineCount 上限
     * @return json
     */
    @GET("home/relate2")
    Observable<HttpResult<HomeInfo>> getHomeRelative(@Query("userId") String userId, @Query("reqOnlineCount") String reqOnlineCount);

    /**
     * 查询广告币信息
     *
     * @param app 1安卓 2ios
     * @return json
     */
    @GET("event/relate")
    Observable<HttpResult<ActivityInfo>> getRelate(@Query("app") String app, @Query("userId") String userId);

    /***
     * 信息点赞
     * @param id 文章id
     * @param deviceId 设备id
     * @return json
     */
    @FormUrlEncoded
    @POST("info/like/{id}")
    Observable<HttpResult> visitorLike(@Path("id") int id, @Field("deviceId") String deviceId);

    /***
     * 信息收藏
     * @param id 文章id
     * @param userId 用户id
     * @param token
     * @return json
     */
    @FormUrlEncoded
    @POST("favorite/user/fav/{id}")
    Observable<HttpResult> fav(@Path("id") int id, @Field("userId") String userId,
                               @Field("token") String token, @Field("time") String time, @Field("sign") String sign);


    /***
     * 取消收藏
     * @param id 文章id
     * @param userId 用户id
     * @param token
     * @return json
     */
    @FormUrlEncoded
    @POST("favorite/user/unfav/{id}")
    Observable<HttpResult> unfav(@Path("id") int id, @Field("userId") String userId,
                                 @Field("token") String token, @Field("time") String time, @Field("sign") String sign);

    /***
     * 信息评论
     * @param id 文章id
     * @param userId 用户id
     * @param token
     * @param text 评论内容
     * @return json
     */

    @FormUrlEncoded
    @POST("comment/user/add/{id}")
    Observable<HttpResult<Comment>> addComment(@Path("id") int id, @Field("userId") String userId,
                                               @Field("token") String token, @Field("time") String time, @Field("sign") String sign, @Field("text") String text);

    /***
     * 组织评论信息
     * @param id 文章id
     * @return json
     */

    @GET("comment/list/{id}")
    Observable<HttpResult<List<Comment>>> getInfoCommentList(@Path("id") int id);

    /***
     * 组织生活评论信息
     * @param id 文章id
     * @param deviceId 设备id
     * @return json
     */

    @GET("comment/event/list/{id}_{page}")
    Observable<HttpResult<List<Comment>>> getLifeCommentList(@Path("id") int id, @Path("page") int page, @Query("deviceId") String deviceId);

    /***
     * 信息评论列表
     * @param id 文章id
     * @param deviceId 设备id
     * @return json
     */

    @GET("comment/list/{id}_{page}")
    Observable<HttpResult<List<Comment>>> getInfoCommentList(@Path("id") int id, @Path("page") int page, @Query("deviceId") String deviceId);


    /**
     * 点赞我的评论
     *
     * @param id
     * @param userId
     * @param token
     * @param time
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("comment/user/commend/{id}")
    Observable<HttpResult> commendComment(@Path("id") int id, @Field("userId") String userId,
                                          @Field("token") String token, @Field("time") String time, @Field("sign") String sign, @Field("roleId") String roleId);

    @FormUrlEncoded
    @POST("comment/user/uncommend/{id}")
    Observable<HttpResult> uncommendComment(@Path("id") int id, @Field("userId") String userId,
                                            @Field("token") String token, @Field("time") String time, @Field("sign") String sign, @Field("roleId") String roleId);
    /***
     * 信息点赞
     * @param id 文章id
     * @param userId 用户id
     * @param token
     * @return json
     */
    @FormUrlEncoded
    @POST("info/user/like/{id}")
    Observable<HttpResult> userLike(@Path("id") int id, @Field("userId") String userId,
                                    @Field("token") String token);

    /***
     * 更新推送id
     * @param fields
     * @return json
     */
    @FormUrlEncoded
    @POST("notice/user/bind")
    Observable<HttpResult> bind(@FieldMap Map<String, String> fields);

    /***
     * 读取消息
     * @param userId 用户id
     * @param token
     * @param time 时间戳
     * @param sign 签名
     * @return json
     */
    @FormUrlEncoded
    @POST("notice/user/read")
    Observable<HttpResult> postRead(@Field("ids") int[] ids, @Field("userId") String userId,
                                    @Field("token") String token, @Field("time") String time, @Field("sign") String sign);

    /***
     * 获取消息列表
     * @param page 页码：1，2，3...
     * @param userId 用户id
     * @return json
     */
    @GET("notice/list/_{page}")
    Observable<HttpResult<List<NotifyBean>>> getNotifyList(@Path("page") int page, @Query("userId") String userId);

    /***
     * 获取详情信息
     * @param id 文章id
     * @return json
     */
    @GET("info/{id}")
    Observable<HttpResult<Info>> getInfo(@Path("id") int id);

    /***
     * 分页获取信息列表
     * @param page 页码
     * @return json
     */
    @GET("info/list/_{page}")
    Observable<HttpResult<List<Info>>> getPageInfoList(@Path("page") int page);

    /***
     * 分页获取节点信息列表
     * @param nodeId 节点id
     * @param page 页码
     * @return json
     */
    @GET("info/list/{nodeId}_{page}")
    Observable<HttpResult<List<Info>>> getPageNodeInfoList(@Path("nodeId") int nodeId, @Path("page") int page);

    /***
     * 获取详情信息
     * @param id 文章id
     * @return json
     */
    @GET("info/{id}/{userId}")
    Observable<HttpResult<Info>> getUserInfo(@Path("id") int id, @Path("userId") String userId);

    /***
     * 信息评论列表
     * @param id 文章id
     * @param page 页码
     * @return json
     */

    @GET("comment/list/{id}_{page}")
    Observable<HttpResult<List<Comment>>> getUserInfoCommentList(@Path("id") int id, @Path("page") int page, @Query("userId") String userId);

    /***
     * 开启直播
     * @param type 1;//点播 2;//直播 3;//录制
     * @param userId 用户id
     * @param token
     * @return json
     */
    @FormUrlEncoded
    @POST("live/user/add")
    Observable<HttpResult<PlayInfo>> userLiveDetail(@Field("type") int type, @Field("title") String title,
                                                    @Field("userId") String userId, @Field("token") String token, @Field("time") String time, @Field("sign") String sign);

    /***
     * 查询我的直播状态
     * @param fields 类型：1点播 2直播
     * @return json
     */
    @FormUrlEncoded
    @POST("live/user/status")
    Observable<HttpResult<PlayPushInfo>> getUserLiveStatus(@FieldMap Map<String, String> fields);

    /***
     * 查询直播状态
     * @param fields 类型：1点播 2直播
     * @return json
     */
    @FormUrlEncoded
    @POST("live/status")
    Observable<HttpResult<PlayPushInfo>> getLiveStatus(@FieldMap Map<String, String> fields);

    /***
     * 查询直播详情
     * @param streamKey 播流地址
     * @return json
     */
    @FormUrlEncoded
    @POST("live/detail")
    Observable<HttpResult<PlayInfo>> liveDetail(@Field("streamKey") String streamKey, @Field("time") String time, @Field("sign") String sign);

    /***
     * 反馈
     * @param fields
     * @return json
     */
    @FormUrlEncoded
    @POST("feedback/errlog")
    Observable<HttpResult> feedback(@FieldMap Map<String, String> fields);

    /***
     * 获取课程列表
     * @param order 排序：0时间 1 概要
     * @param page 页码
     * @return json
     */
    @GET("school/courses/_{page}")
    Observable<HttpResult<List<OnlineDetailBean>>> getSchoolList(@Path("page") int page, @Query("order") int order);

    /***
     * 获取微党课列表
     * @param page 页码
     * @param order 排序
     * @return json
     */
    @GET("microPartyClass/list/_{page}")
    Observable<HttpResult<List<LectureBean>>> getLectureList(@Path("page") int page, @Query("order") int order);

    /***
     * 获取网络党校信息
     * @return json
     */
    @POST("school/details")
    Observable<HttpResult<OnlineBean>> getOnline();

    /***
     * 获取我的网络党校信息
     * @param userId 用户id
     * @param token token
     * @return json
     */
    @FormUrlEncoded
    @POST("school/user/details")
    Observable<HttpResult<OnlineBean>> getUserOnline(@Field("userId") String userId,
                                                     @Field("token") String token, @Field("time") String time, @Field("sign") String sign);

    /***
     * 获取网络党校评论信息
     * @param page 页码
     * @return json
     */
    @GET("school/comment/list/_{page}")
    Observable<HttpResult<List<Comment>>> getOnlineCommentList(@Path("page") int page, @Query("deviceId") String deviceId);

    /***
     * 获取我的网络党校评论信息
     * @param page 页码
     * @return json
     */
    @GET("school/comment/list/_{page}")
    Observable<HttpResult<List<Comment>>> getUserOnlineCommentList(@Path("page") int page, @Query("userId") String deviceId);

    /***
     * 添加我的网络党校评论
     * @param userId 用户id
     * @param token
     * @param text 评论内容
     * @return json
     */
    @FormUrlEncoded
    @POST("school/user/comment/add")
    Observable<HttpResult> addOnlineComment(@Field("userId") String userId,
                                            @Field("token") String token, @Field("time") String time, @Field("sign") String sign, @Field("text") String text);

    /***
     * 获取测试列表
     * @param page 页码
     * @param userId 用户id
     * @return json
     */
    @GET("exam/list/_{page}")
    Observable<HttpResult<List<TestInfo>>> getExamList(@Path("page") int page, @Query("userId") String userId);

    /***
     * 获取测试详情
     * @param id 试卷id
     * @param userId 用户id
     * @return json
     */
    @GET("exam/detail/{id}")
    Observable<HttpResult<TestDetailBean>> getExamDetail(@Path("id") int id, @Query("userId") String userId);

    /***
     * 获取测试记录列表
     * @param id 试卷id
     * @param page 页码
     * @param userId 用户id
     * @return json
     */
    @GET("exam/log/list/{examId}_{page}")
    Observable<HttpResult<List<TestResultBean>>> getExamRecordList(@Path("examId") int id, @Path("page") int page, @Query("userId") String userId);

    /***
     * 保存测试记录列表
     * @param userId 用户id
     * @param token 用户凭证
     * @param time 时间戳
     * @param sign 签名
     * @param spentTime 总时间
     * @param body body
     * @return json
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("exam/log/user/save")
    Observable<HttpResult<TestResultBean>> saveExam(@Query("token") String token, @Query("time") long time, @Query("sign") String sign,
                                                    @Query("examId") int id, @Query("userId") String userId, @Query("spentTime") int spentTime, @Body RequestBody body);

    /***
     * 获取风采列表
     * @return json
     */
    @GET("node/list?type=2")
    Observable<HttpResult<List<CommunityInfo>>> getLearnNodeList();


    /***
     * 获取节点列表
     * @return json
     */
    @GET("node/list")
    Observable<HttpResult<List<CommunityInfo>>> getNodeList();

    /***
     * 获取节点信息
     * @param id 节点id
     * @return json
     */
    @GET("node/{id}")
    Observable<HttpResult<NodeInfo>> getNodeDetail(@Path("id") int id);

    /***
     * 获取直播列表
     * @param page 页码
     * @return json
     */
    @POST("live/list/_{page}")
    Observable<HttpResult<List<LiveInfo>>> getLiveList(@Path("page") int page);

    /***
     * 获取我的直播列表
     * @param page 页码
     * @param userId 用户ID
     * @return json
     */
    @FormUrlEncoded
    @POST("live/user/list/_{page}")
    Observable<HttpResult<List<LiveInfo>>> getUserLiveList(@Path("page") int page, @Field("userId") String userId,
                                                           @Field("token") String token, @Field("time") String time, @Field("sign") String sign);

    /***
     * 获取地图点
     * @param visibleRegion 地图经纬度
     * @param multiple 缩放倍数
     * @return json
     */
    @GET("map/poi/list")
    Observable<HttpResult<List<MapInfo>>> mapList(@Query("visibleRegion") String visibleRegion, @Query("multiple") int multiple);

    /***
     * 获取友情链接
     * @param page 页码
     * @return json
     */
    @GET("link/list/_{page}")
    Observable<HttpResult<List<LinkBean>>> linkList(@Path("page") int page);


    /***
     * 获取点赞可信息列表
     * @param page 页码
     * @param userId 用户ID
     * @return json
     */
    @GET("comment/commend/list/_{page}")
    Observable<HttpResult<List<Comment>>> getCommendList(@Path("page") int page, @Query("userId") String userId);

    /***
     * 获取我的评论列表
     * @param page 页码
     * @param userId 用户ID
     * @param token 用户token
     * @return json
     */
    @FormUrlEncoded
    @POST("comment/my/list/_{page}")
    Observable<HttpResult<List<MyComment>>> getUserCommentList(@Field("userId") String userId,
                                                               @Field("token") String token, @Path("page") int page);

    /***
     * 删除我的评论
     * @param userId 用户id
     * @param token 用户token
     * @param ids 评论id数组
     * @return json
     */
    @FormUrlEncoded
    @POST("comment/my/delete")
    Observable<HttpResult> delComment(@Field("ids") String[] ids,
                                      @Field("userId") String userId,
                                      @Field("token") String token, @Field("time") String time, @Field("sign") String sign);

    /***
     * 点赞评论
     * @param id 评论id
     * @param userId 用户id
     * @param token 用户token
     * @return json
     */
    @FormUrlEncoded
    @POST("comment/user/like/{id}")
    Observable<HttpResult> userLikeComment(@Path("id") int id, @Field("userId") String userId,
                                           @Field("token") String token);


    /***
     * 点赞游客评论
     * @param id 评论id
     * @return json
     */
    @FormUrlEncoded
    @POST("comment/like/{id}")
    Observable<HttpResult> visitorLikeComment(@Path("id") int id, @Field("deviceId") String deviceId);

    /***
     * 获取规则介绍列表
     * @return json
     */
    @GET("point/rule/intro")
    Observable<HttpResult<List<IntegralGuideBean>>> getRuleIntroList();

    /***
     * 获取积分规则介绍列表
     * @return json
     */
    @GET("point/rule/intro")
    Observable<HttpResult<List<ScoreGuideBean>>> getRuleScoreList();

    /***
     * 获取积分规则列表
     * @return json
     */
    @GET("point/rule/list")
    Observable<HttpResult<List<RuleInfo>>> getRuleList();

    /***
     * 获取人员积分列表
     * @param page 页码
     * @return json
     */
    @GET("people/point/rank/list/_{page}")
    Observable<HttpResult<IntegralInfo>> getRangList(@Path("page") int page, @QueryMap Map<String, String> fields);

    /***
     * 获取记录信息列表
     * @param page 页码
     * @param userId 用户id
     * @return json
     */
    @GET("point/p/list/_{page}")
    Observable<HttpResult<List<RecordInfo>>> getRecordList(@Path("page") int page, @Query("userId") String userId);


    /***
     * 获取记录列表
     * @param userId 用户id
     * @return json
     */
    @GET("point/u/list")
    Observable<HttpResult<RecordInfo>> getRecordList(@Query("userId") String userId);

    /***
     * 获取记录列表
     * @param userId 用户id
     * @return json
     */
    @GET("point/p/info")
    Observable<HttpResult<RecordResultInfo>> getRecordInfo(@Query("userId") String userId);

    @GET("card/list/{specialId}")
    Observable<HttpResult> getRecord(@Path("specialId") int page);

    /***
     * 记住知识卡片
     * @param id 卡片id
     * @param userId 用户id
     * @param token
     * @param time 时间戳
     * @param sign 签名
     * @param specialId 专题id
     * @return json
     */
    @FormUrlEncoded
    @POST("card/user/rem/{id}")
    Observable<HttpResult> remember(@Path("id") int id, @Field("userId") String userId,
                                    @Field("token") String token, @Field("time") String time, @Field("sign") String sign,
                                    @Field("specialId") String specialId);
    /***
     * 取消记住知识卡片
     * @param id 卡片id
     * @param userId 用户id
     * @param token
     * @param time 时间戳
     * @param sign 签名
     * @param specialId 专题id
     * @return json
     */
    @FormUrlEncoded
    @POST("card/user/unrem/{id}")
    Observable<HttpResult> unremember(@Path("id") int id, @Field("userId") String userId,
                                      @Field("token") String token, @Field("time") String time, @Field("sign") String sign,
                                      @Field("specialId") String specialId);

    /***
     * 获取专题卡列表
     * @return json
     */
    @GET("card/special/list/_{page}")
    Observable<HttpResult<List<CardInfo>>> getCardList(@Path("page") int page,@Query("userId") String userId);

    /***
     * 获取某专题卡数据
     * @param specialId 专题id
     * @param userId 用户id
     * @return json
     */
    @GET("card/list/{specialId}")
    Observable<HttpResult<List<StudyInfo>>> getCardStudy(@Path("specialId") int specialId, @Query("userId") String userId);

    /***
     * 标记已学习专题
     * @param specialId 专题id
     * @param userId 用户id
     * @param token
     * @param time 时间戳
     * @param sign 签名
     * @return json
     */
    @FormUrlEncoded
    @POST("card/user/update/special/{specialId}")
    Observable<HttpResult> updateState(@Path("specialId") int specialId, @Field("userId") String userId,
                                       @Field("token") String token, @Field("time") String time, @Field("sign") String sign);

    /***
     * 获取收藏列表
     * @param userId
     * @param token
     * @param page
     * @return json
     */
    @FormUrlEncoded
    @POST("favorite/my/list/_{page}")
    Observable<HttpResult<List<MyCollect>>> getUserfavList(@Field("userId") String userId,
                                                           @Field("token") String token, @Path("page") int page);

    /***
     * 删除我的收藏
     * @param userId 用户id
     * @param token 用户token
     * @param ids 收藏id数组
     * @return json
     */
    @FormUrlEncoded
    @POST("favorite/my/delete")
    Observable<HttpResult> delFav(@Field("ids") String[] ids,
                                  @Field("userId") String userId,
                                  @Field("token") String token, @Field("time") String time, @Field("sign") String sign);

    /**
     * 点赞可信息
     *
     * @param id
     * @param userId
     * @param token
     * @param time
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("circle/user/commend/{id}")
    Observable<HttpResult> commendCircle(@Path("id") int id, @Field("userId") String userId,
                                         @Field("token") String token, @Field("time") String time, @Field("sign") String sign, @Field("roleId") String roleId);

    @FormUrlEncoded
    @POST("circle/user/uncommend/{id}")
    Observable<HttpResult> uncommendCircle(@Path("id") int id, @Field("userId") String userId,
                                           @Field("token") String token, @Field("time") String time, @Field("sign") String sign, @Field("roleId") String roleId);


    /**
     * 获取党员风采列表
     *
     * @param page   页码
     * @param fields 查询参数
     * @return
     */
    @GET("circle/list/_{page}")
    Observable<HttpResult<List<LifeInfoBean>>> getCircleData(@Path("page") int page, @QueryMap Map<String, String> fields);


    /**
     * 获取党员风采图片上传token
     *
     * @param userId
     * @param token
     * @param time
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("upload/qiniu/my/token")
    Observable<HttpResult<JsonObject>> getCircleToken(@Field("userId") String userId,
                                                      @Field("token") String token, @Field("time") String time, @Field("sign") String sign);

    /***
     * 添加党员风采
     * @param userId 用户id
     * @param token 用户token
     * @param pics 图片数据
     * @return json
     */

    @Multipart
    @POST("circle/user/add")
    Observable<HttpResult> addCircle(@Part("userId") RequestBody userId,
                                     @Part("token") RequestBody token,
                                     @Part("time") RequestBody time,
                                     @Part("sign") RequestBody sign,
                                     @Part("title") RequestBody title,
                                     @Part("descr") RequestBody descr,
                                     @Part("roleId") RequestBody roleId,
                                     @Part("pics") RequestBody pics, @Part("video") RequestBody video);

    /***
     * 添加党员风采视频
     * @param userId 用户id
     * @param token 用户token
     * @return json
     */

    @Multipart
    @POST("circle/user/add")
    Observable<HttpResult> addVideoCircle(@Part("userId") RequestBody userId,
                                          @Part("token") RequestBody token,
                                          @Part("time") RequestBody time,
                                          @Part("sign") RequestBody sign,
                                          @Part("title") RequestBody title,
                                          @Part("descr") RequestBody descr,
                                          @Part("roleId") RequestBody roleId,
                                          @Part("video") RequestBody video);

    /**
     * 可信息浏览接口
     * @param id
     * @param userId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("circle/user/views/{id}")
    Observable<HttpResult> addRead(@Path("id") int id, @Field("userId") String userId,
                                   @Field("token") String token);

    /**
     * 查询发布权限
     * @param id
     * @return
     */
    @GET("circle/limit/{id}")
    Observable<HttpResult<LifeLimitInfo>> getLimit(@Path("id") String id);

    /***
     * 获取请假或加班列表
     * @param fields
     * @return json
     */
    @FormUrlEncoded
    @POST("org/shift/my/list")
    Observable<HttpResult<List<ShiftListBean>>> getShiftList(@FieldMap Map<String, String> fields);

    /***
     * 获取请假或加班详情
     * @param userId 用户id
     * @param token 用户token
     * @return json
     */
    @FormUrlEncoded
    @POST("org/shift/my")
    Observable<HttpResult<ShiftListBean>> getShiftDetail(@Field("userId") String userId, @Field("token") String token);
    //查看指定人员的请假或加班详情
    @FormUrlEncoded
    @POST("org/shift/my/{shiftUserId}")
    Observable<HttpResult<ShiftListBean>> getShiftDetailAdmin(@Path("shiftUserId") String shiftUserId, @Field("userId") String userId, @Field("token") String token);

    /***
     * 添加加班请假信息
     * @param fields 区分:0_加班,1_请假
     * @return json
     */
    @FormUrlEncoded
    @POST("org/shift/my/add")
    Observable<HttpResult> addShift(@FieldMap Map<String, String> fields);

    /***
     * 添加加班请假备注
     * @param fields
     * @return json
     */
    @FormUrlEncoded
    @POST("org/shift/my/add/{shiftUserId}")
    Observable<HttpResult> addShift(@Path("shiftUserId") String id,
                                    @FieldMap Map<String, String> fields);

    /**
     * 审核请假或加班记录
     */
    @FormUrlEncoded
    @POST("org/shift/my/audit/{shiftUserId}")
    Observable<HttpResult> refuseShift(@Path("shiftUserId") String id,
                                       @FieldMap Map<String, String> fields);

    /***
     * 获取发展党员步骤
     * @return json
     */
    @GET("rcrtpm/step/list")
    Observable<HttpResult<List<DevelopPartyBean>>> getStep();

    /***
     * 获取发展党员内容
     * @return json
     */
    @GET("rcrtpm/section/list/{stepId}")
    Observable<HttpResult<List<DevelopPartyBean>>> getStepContainList(@Path("stepId") int stepId);


    @GET("rcrtpm/op/list/{stepId}")
    Observable<HttpResult<List<UploadResultBean>>> getStepState(@Path("stepId") int stepId,@Query("userId")String userId);

    @GET("rcrtpm/info/list/{sectionId}")
    Observable<HttpResult<List<UploadInfoBean>>> getStepStateInfo(@Path("sectionId") int sectionId,@Query("userId")String userId);

    @GET("rcrtpm/info/latest/list/{stepId}")
    Observable<HttpResult<List<UploadInfoBean>>> getStepStateInfoList(@Path("stepId") int sectionId,@Query("userId") String userId);

    /***
     * 获取当前发展步骤
     * @return json
     */
    @GET("rcrtpm/curstep/{userId}")
    Observable<HttpResult<DevelopStateBean>> getStatus(@Path("userId") String userId);

    /***
     * 获取群众列表
     * @param roleId 用户id
     * @return json
     */
    @GET("rcrtpm/masses/list")
    Observable<HttpResult<List<DevelopMassesBean>>> getMassesList(@Query("roleId") String roleId,@Query("userId")String userId);

    /***
     * 获取入党分子列表
     * @return json
     */
    @GET("rcrtpm/member/list")
    Observable<HttpResult<List<DevelopAdminBean>>> getMemberList(@Query("roleId") String roleId,@Query("userId") String userId);

    /***
     * 保存发展党员资料
     * @param joinUserId 发展对象id
     * @param pics 图片数据
     * @return json
     */
    @Multipart
    @POST("rcrtpm/user/save")
    Observable<HttpResult<UploadInfoBean>> postDevelop(@Part("joinUserId") RequestBody joinUserId,@Part("userId") RequestBody userId,
                                         @Part("token") RequestBody token,
                                         @Part("time") RequestBody time,
                                         @Part("sign") RequestBody sign,
                                         @Part("stepId") RequestBody stepId,
                                         @Part("sectionId") RequestBody sectionId,
                                         @Part("roleId") RequestBody roleId,
                                         @Part("pics") RequestBody pics);

    /***
     * 获取版本信息
     * @return json
     */
    @GET("ver")
    Observable<HttpResult<JsonObject>> ver();

    /**
     * 上传支部图片
     * @param orgId 组织id
     * @param userId 用户id
     * @param token  token
     * @param pics   图片string
     * @return json
     */
    @Multipart
    @POST("orgad/user/add/{orgAdId}")
    Observable<HttpResult> uploadImage(@Path("orgAdId")String orgId,@Part("userId") RequestBody userId,
                                       @Part("token") RequestBody token,
                                       @Part("time") RequestBody time,
                                       @Part("sign") RequestBody sign,
                                       @Part("pics") RequestBody pics);

    /**
     * 上传支部图片
     * @param userId 用户id
     * @param token  token
     * @param pics   图片string
     * @return json
     */
    @Multipart
    @POST("orgad/user/add")
    Observable<HttpResult> uploadImageEmpty( @Part("userId") RequestBody userId,
                                       @Part("token") RequestBody token,
                                       @Part("time") RequestBody time,
                                       @Part("sign") RequestBody sign,
                                       @Part("pics") RequestBody pics);

    /***
     * 获取支部列表
     * @return json
     */
    @GET("org/party/list")
    Observable<HttpResult<List<BranchInfo>>> getBranchList();

    @GET("org/party/list/{name}")
    Observable<HttpResult<List<BranchInfo>>> getBranchList(@Path("name") String name);

    /***
     * 获取单位列表
     * @return json
     */
    @GET("org/company/list")
    Observable<HttpResult<List<BranchInfo>>> getCompanyList();

    @GET("org/company/list/{name}")
    Observable<HttpResult<List<BranchInfo>>> getCompanyList(@Path("name") String name);

    /***
     * 获取支部列表
     * @param fields
     * @return json
     */
    @FormUrlEncoded
    @POST("org/my/party/list")
    Observable<HttpResult<List<BranchInfo>>> getAdminBranchList(@FieldMap Map<String, String> fields);

    /***
     * 获取有权限的支部列表
     * @param fields
     * @return json
     */
    @FormUrlEncoded
    @POST("org/my/party/list")
    Observable<HttpResult<List<BranchInfo>>> getPowerBranchList(@FieldMap Map<String, String> fields);

    /***
     * 获取领导层列表
     * @return json
     */
    @GET("org/leadership/list")
    Observable<HttpResult<List<BranchInfo>>> getLeaderShip();

    /***
     * 获取员工列表
     * @param page 当前页码
     * @return json
     */
    @GET("org/member/list/{partyOrgId}_{page}")
    Observable<HttpResult<List<User>>> getStaffShip(@Path("partyOrgId") int partyOrgId, @Path("page") int page);


    /**
     * 获取领导层列表
     * @param partyOrgId
     * @return
     */
    @GET("org/leadership/list/{orgId}")
    Observable<HttpResult<List<LeaderBean>>> getLeaderList(@Path("orgId") int partyOrgId);

    /**
     * 获取领导层列表
     * @param orgId
     * @return
     */
    @GET("org/leadership/list/{orgId}")
    Observable<HttpResult<List<BranchInfo>>> getLeaderShip(@Path("orgId") int orgId);

    /***
     * 获取员工列表
     * @param partyOrgId 支部id
     * @param page 当前页码
     * @return json
     */
    @GET("org/member/list/{partyOrgId}_{page}")
    Observable<HttpResult<List<NumberBean>>> getStaffList(@Path("partyOrgId") int partyOrgId, @Path("page") int page);

    /***
     * 获取员工列表
     * @param partyOrgId 支部id
     * @return json
     */

    @GET("org/leader_member/list/{partyOrgId}")
    Observable<HttpResult<NumberResultBean>> getOrgList(@Path("partyOrgId") String partyOrgId, @Query("userId") String userId);

    /***
     * 获取员工搜索列表
     * @param partyOrgId 支部id
     * @param fields
     * @return json
     */
    @GET("org/member/list/{partyOrgId}")
    Observable<HttpResult<List<NumberBean>>> getSearchList(@Path("partyOrgId") String partyOrgId,@Query("kwd") String fields);

    /***
     * 获取支部页面内容
     * @param partyOrgId 支部id
     * @return json
     */
    @GET("orgad/list/{partyOrgId}")
    Observable<HttpResult<List<BranchPageInfo>>> getOrgImage(@Path("partyOrgId") String partyOrgId);

    /***
     * 获取支部详情页人数统计
     * @param partyOrgId 支部id
     * @return json
     */
    @GET("org/statistics/{partyOrgId}")
    Observable<HttpResult<StatisticsBean>> getStatistics(@Path("partyOrgId") String partyOrgId, @Query("userId") String userId, @Query("startDate") String fields, @Query("endDate") String endDate);

    /***
     * 获取选举列表
     * @param userId 用户id
     * @param token 用户token
     * @return json
     */
    @FormUrlEncoded
    @POST("election/my/list/_{page}")
    Observable<HttpResult<List<ElectionBean>>> getElectionList(@Path("page") int page,
                                                               @Field("userId") String userId, @Field("token") String token);

    /***
     * 获取选举详情
     * @param id 选举id
     * @param userId 用户id
     * @param token 用户token
     * @return json
     */
    @FormUrlEncoded
    @POST("election/my/{id}")
    Observable<HttpResult<ElectionDetailBean>> getElectionDetail(@Path("id") int id,
                                                                 @Field("userId") String userId, @Field("token") String token);

    /***
     * 获取选举人员列表
     * @param id 选举id
     * @param userId 用户id
     * @param token 用户token
     * @return json
     */
    @FormUrlEncoded
    @POST("election/my/join/list/_{page}")
    Observable<HttpResult<List<ElectionPersonBean>>> getElectionPersonList(@Path("page") int page,
                                                                           @Field("id") int id, @Field("userId") String userId, @Field("token") String token);

    /***
     * 获取支部列表
     * @param partyOrgId 表头id
     * @param rank 等级 0 支部 1党委
     * @param flag
     * @return json
     */
    @GET("org/party/list")
    Observable<HttpResult<List<BranchInfo>>> getRankBranchList(@Query("partyOrgId") String partyOrgId, @Query("rank") int rank, @Query("flag") int flag);

    /***
     * 获取支部菜单
     * @param id 表头id
     * @return json
     */
    @GET("org/point/rank/menu/{id}")
    Observable<HttpResult<MenuInfo>> getOrgMenu(@Path("id") int id);

    /***
     * 获取党员积分菜单
     * @return json
     */
    @GET("people/point/rank/menu")
    Observable<HttpResult<MenuInfo>> getPeoMenu();

    /***
     * 获取支部参与度列表
     * @param page 页码
     * @param params 参数
     * @return json
     */
    @GET("org/point/rank/involve/list/_{page}")
    Observable<HttpResult<IntegralBranchInfo>> getRangInvList(@Path("page") int page, @QueryMap Map<String, String> params);

    /***
     * 获取支部平均值列表
     * @param page 页码
     * @param params 参数
     * @return json
     */

    @GET("org/point/rank/average/list/_{page}")
    Observable<HttpResult<IntegralBranchInfo>> getRangAveList(@Path("page") int page, @QueryMap Map<String, String> params);
    /***
     * 获取日历签到
     * @return json
     */
    @GET("usersign/info")
    Observable<HttpResult<CalendarLearnBean.DataBean>> getCalendarAllList(@Query("userId") String userId, @Query("month") String month);
    /***
     * 获取日历签到
     * @return json
     */
    @GET("usersign/daysign")
    Observable<HttpResult<CalendarLearnBean.DataBean>> getCalendarAllList2(@Query("userId") String userId);

    /***
     * 获取模板详情
     * @param type 模板编号
     * @return json
     */
    @GET("meeting/tpl/{type}")
    Observable<HttpResult<SessionsDetailBean>> getMeetingModel(@Path("type") int type, @Query("userId") String userId);

    /***
     * 获取全部待办列表
     * @return json
     */
    @GET("meeting/todo/list")
    Observable<HttpResult<List<TodoBean>>> getTodoAllList();

    /***
     * 按类型获取待办列表
     * @param type 类型
     * @return json
     */
    @GET("meeting/todo/list/{type}")
    Observable<HttpResult<List<TodoBean>>> getTodoList(@Path("type") int type);

    /**
     * 添加生日祝福
     *
     * @param fields
     * @return
     */
    @FormUrlEncoded
    @POST("political/birthday/blessing/user/add/{fid}")
    Observable<HttpResult> SendBlessing(@Path("fid") int fid, @FieldMap Map<String, String> fields);

    /**
     * 获取生日信息
     *
     * @return
     */
    @GET("political/birthday/blessing/list/{fid}_{page}")
    Observable<HttpResult<BirthdayDetailBean>> getBlessingList(@Path("fid") int fid, @Path("page") int page);

    /**
     * 获取生日主页信息
     *
     * @return
     */
    @GET("political/birthday/people/list")
    Observable<HttpResult<BirthdayBean>> getPeopleList(@Query("userId") String userId);

    /**
     * 查询评论可信息
     *
     * @param id
     * @param page
     * @return
     */
    @GET("comment/circle/list/{id}_{page}")
    Observable<HttpResult<List<Comment>>> getCircleCommentList(@Path("id") int id, @Path("page") int page, @Query("deviceId") String deviceId);

    /**
     * 查询评论可信息
     *
     * @param id
     * @param page
     * @param userId
     * @return
     */
    @GET("comment/circle/list/{id}_{page}")
    Observable<HttpResult<List<Comment>>> getUserCircleCommentList(@Path("id") int id, @Path("page") int page, @Query("userId") String userId);

    /**
     * 评论可信息
     *
     * @param id
     * @param userId
     * @param token
     * @param time
     * @param sign
     * @param text
     * @return
     */
    @FormUrlEncoded
    @POST("comment/circle/user/add/{id}")
    Observable<HttpResult<Comment>> addLifeComment(@Path("id") int id, @Field("userId") String userId,
                                                   @Field("token") String token, @Field("time") String time, @Field("sign") String sign, @Field("text") String text);

    /**
     * 获取活动信息,无需token
     *
     * @param id
     * @param userId
     * @return
     */
    @GET("event/{id}/{userId}")
    Observable<HttpResult<LifeInfo>> getUserLifeDetail(@Path("id") int id, @Path("userId") String userId);

    /**
     * 获取活动信息
     *
     * @param id
     * @return
     */
    @GET("event/{id}")
    Observable<HttpResult<LifeInfo>> getLifeDetail(@Path("id") int id);

    /**
     * 参加活动
     *
     * @param id   活动id
     * @param type 类型
     * @return
     */
    @FormUrlEncoded
    @POST("event/user/join/{id}")
    Observable<HttpResult> join(@Path("id") int id, @Field("type") int type, @Field("userId") String userId,
                                @Field("token") String token, @Field("time") String time, @Field("sign") String sign);

    /**
     * 查询活动评论
     *
     * @param id
     * @param deviceId
     * @param page
     * @return
     */
    @GET("comment/event/list/{id}_{page}")
    Observable<HttpResult<List<Comment>>> getUserLifeCommentList(@Path("id") int id, @Path("page") int page, @Query("userId") String deviceId);

    /**
     * 查询可信息详情
     *
     * @param id
     * @return
     */
    @GET("circle/detail/{id}")
    Observable<HttpResult<LifeInfoBean>> getDetailCircle(@Path("id") int id, @Query("userId") String userId);

    /**
     * 删除可信息
     *
     * @param userId
     * @param token
     * @param ids
     * @param time
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("circle/my/delete")
    Observable<HttpResult> deleteCircle(@Field("ids") String[] ids, @Field("userId") String userId,
                                        @Field("token") String token, @Field("time") String time, @Field("sign") String sign, @Field("roleId") String roleId);

    /**
     * 获取统计地址
     *
     * @return String
     */
    public static final String statisUrl = HOST + "info/html/sys/statis_rule";

    /**
     * 获取排名规则地址
     *
     * @return String
     */
    public static final String rankUrl = HOST + "info/html/sys/rank_rule";

    /**
     * 获取积分规则地址
     *
     * @return String
     */
    public final static String ruleUrl = HOST + "info/html/sys/point_rule";

    /**
     * 3M1C详情
     *
     * @param id 会议id
     * @return json
     */
    @GET("3m1c/{id}")
    Observable<HttpResult<SessionsDetailBean>> getSessionsDetail(@Path("id") int id, @Query("userId") String userId);

    /**
     * 获取3m1c列表
     *
     * @param page 页码
     * @return json
     */
    @FormUrlEncoded
    @POST("meeting/my/list/_{page}")
    Observable<HttpResult<List<SessionsBean>>> getSessionsList(@Path("page") int page, @FieldMap Map<String, String> fields);

    /**
     * 获取3m1c参与人员列表
     *
     * @param page 页码
     * @return json
     */
    @GET("3m1c/join/list/{id}/_{page}")
    Observable<HttpResult<List<SessionsPersonBean>>> getSessionsPersonList(@Path("id") int id, @Path("page") int page);

    /***
     * 发送活动评论
     *
     * @param id   id
     * @param time 时间
     * @param sign 签名
     * @return json
     */

    @Multipart
    @POST("comment/event/user/add/{id}")
    Observable<HttpResult<Comment>> submitComment(@Path("id") int id, @Part("userId") RequestBody userId,
                                                  @Part("token") RequestBody token, @Part("time") RequestBody time, @Part("sign") RequestBody sign, @Part("text") RequestBody text);

    /***
     * 发送党日活动评论
     *
     * @param id   id
     * @param time 时间
     * @param sign 签名
     * @return json
     */

    @Multipart
    @POST("comment/event/user/add/{id}")
    Observable<HttpResult<Comment>> submitCommentWithPic(@Path("id") int id, @Part("userId") RequestBody userId,
                                                         @Part("token") RequestBody token, @Part("time") RequestBody time, @Part("sign") RequestBody sign, @Part("text") RequestBody text, @Part("pics") RequestBody pic);

    /***
     * 获取党日活动列表
     *
     * @param page 页码
     * @return json
     */
    @FormUrlEncoded
    @POST("partyDay/my/list/_{page}")
    Observable<HttpResult<List<PartyDayBean>>> getPartyDayList(@Path("page") int page, @FieldMap Map<String, String> fields);

    /***
     * 获取党日活动详情
     *
     * @param id 活动id
     * @return json
     */
    @GET("partyDay/{id}")
    Observable<HttpResult<SessionsDetailBean>> getPartyDayDetail(@Path("id") int id, @Query("userId") String userId);

    /***
     * 更新报名状态
     *
     * @param fields 参数
     * @return
     */

    @FormUrlEncoded
    @POST("partyDay/updateJoinStatus")
    Observable<HttpResult> sendJoin(@FieldMap Map<String, String> fields);

    /***
     * 发表民主评议
     * @param userId
     * @param token
     * @return
     */
    @Multipart
    @POST("comment/democratic/user/add/{id}")
    Observable<HttpResult> postDemocratic(@Path("id") int id,@Part("userId") RequestBody userId,
                                          @Part("token") RequestBody token,
                                          @Part("time") RequestBody time,
                                          @Part("sign") RequestBody sign,
                                          @Part("text") RequestBody text,
                                          @Part("parentId") RequestBody parentId,
                                          @Part("grade") RequestBody grade,
                                          @Part("pics") RequestBody pic);

    /***
     * 个人民主评议数据
     * @param fid 评议id
     * @param creatorId 创建人id
     * @return json
     */

    @FormUrlEncoded
    @POST("comment/democratic/my/{fid}")
    Observable<HttpResult<SelfBean>> getDemocratic(@Path("fid") int id, @Field("userId") String userId,@Field("token") String token, @Field("creatorId")String creatorId);

    /***
     * 获取评议列表
     * @param fid 评议id
     * @return json
     */
    @FormUrlEncoded
    @POST("comment/democratic/my/list/{fid}")
    Observable<HttpResult<List<SelfListBean>>> getDemocraticList(@Path("fid") int fid, @Field("userId") String userId, @Field("token")String token,@Field("parentId") int parentId );

    /***
     * 获取民主评议统计
     * @param orgId 组织id
     * @param year 年份
     * @return json
     */
    @FormUrlEncoded
    @POST("statis/democratic/{orgId}")
    Observable<StatisticsReviewResult> getDemocraticData(@Path("orgId") String orgId, @Field("year") String year);

    /**
     * 获取民主评议列表
     *
     * @param fields 参数
     * @return json
     */
    @FormUrlEncoded
    @POST("democratic/my/list/_{page}")
    Observable<HttpResult<List<ReviewBean>>> getReviewList(@Path("page") int page, @FieldMap Map<String, String> fields);

    /**
     * 获取民主评议详情
     *
     * @param id 活动id
     * @return json
     */
    @FormUrlEncoded
    @POST("democratic/my/detail/{id}")
    Observable<HttpResult<ReviewBean>> getReviewDetail(@Path("id") int id, @Field("userId") String userId,
                                                       @Field("token") String token
    );

    /**
     * 获取评议对象列表
     *
     * @param page 页码
     * @param id   活动id
     * @return json
     */
    @FormUrlEncoded
    @POST("democratic/my/join/list/_{page}")
    Observable<HttpResult<List<ObjectBean>>> getObjectList(@Path("page") int page, @Field("id") int id, @Field("userId") String userId, @Field("token") String token
    );

    /**
     * 党员个人数据
     *
     * @return json
     */
    @FormUrlEncoded
    @POST("org/statis/my/detail")
    Observable<HttpResult<List<OnlineExamBean>>> getMyBranchDetail(@Field("userId") String userId, @Field("token") String token);

    /**
     * 获取帮助页面
     *
     * @return json
     */
    public static final String helpUrl = HOST + "info/html/sys/help";

    /**
     * 获取地图页面
     *
     * @return json
     */
    public static final String mapUrl = HOST + "info/html/sys/map";

    /**
     * 展览馆的详情分类
     *
     * @param nodeId
     * @return
     */
    @GET("info/list/{nodeId}")
    Observable<HttpResult<List<Info>>> getInfoList(@Path("nodeId") int nodeId);

    /**
     * 根据关键字查询资讯信息
     *
     * @return
     */
    @GET("info/list/search")
    Observable<HttpResult<List<Info>>> getInfoListWithSeek(@Query("text") String text);

    /**
     * 根据id获取分类列表
     */
    @GET("node/list2/{number}")
    Observable<SubDataBean> subData(@Path("number") String num);

    /**
     * 根据id获取数据
     */
    @GET("info/list/{id}_{page}")
    Observable<NewsBean> news(@Path("id") String id,@Path("page") String page);

    /**
     * 获取栏目+频道
     */
    @GET("node/column2list")
    Observable<StudyBean> study();

    /***
     * 获取节点
     * @param number 栏目编号
     * @return
     */
    @GET("node/list2/{number}")
    Observable<HttpResult<List<ColumnInfo>>> getColumnNode(@Path("number") String number);

    @GET("org/statis/detail/{orgId}")
    Observable<HttpResult<List<OnlineExamBean>>> getOrgDetail(@Path("orgId") int orgId);

    /**
     * 根据 type 获取活动列表
     *
     * @param type:0 我的任务 1 历史任务
     * @param page   页码
     * @return json
     */
    @GET("examine/task/list/_{page}")
    Observable<HttpResult<List<TaskBean>>> getTaskList(@Path("page") int page, @QueryMap Map<String, String> fields);

    /**
     * 根据任务id获取详情
     *
     * @param id 任务id
     * @return json
     */
    @GET("examine/task/detail/{id}")
    Observable<HttpResult<TaskDetailBean>> getTaskDetail(@Path("id") String id, @Query("userId") String userId);

    /***
     * 获取已完成完成情况
     *
     * @param page 页码
     * @param id   任务id
     * @return json
     */
    @GET("examine/task/mission/list/_{page}")
    Observable<HttpResult<List<TaskCompleteBean>>> getTaskComplete(@Path("page") int page, @Query("userId") String userId, @Query("id") String id);

    /***
     * 发送提醒
     *
     * @param userId 用户id
     * @param id     任务id
     * @return json
     */
    @FormUrlEncoded
    @POST("examine/task/mission/notice")
    Observable<HttpResult> sengTip(@Field("userId") String userId, @Field("id") String id);

    @GET("statis/menu/{orgId}")
    Observable<StatisticsSanBean> getMenu(@Path("orgId") String orgId, @Query("eType") String type);

   /***
     * 获取组统计列表
     *
     * @param fields
     * @return json
     */
    @FormUrlEncoded
    @POST("statis/list/{orgId}")
    Observable<SanHttpBean> getStatisList(@Path("orgId") String orgId, @FieldMap Map<String, String> fields);


    /***
     * 发送统计提醒
     *
     * @param id 组织id
     * @return json
     */
    @FormUrlEncoded
    @POST("statis/user/notif/{orgId}")
    public Observable<HttpResult> statisSendTip(@Path("orgId") String id, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("statis/detail/{orgId}")
    Observable<HttpResult<List<OrgInfo>>> getStatisDetail(@Path("orgId") String orgId, @FieldMap Map<String, String> fields);
}
