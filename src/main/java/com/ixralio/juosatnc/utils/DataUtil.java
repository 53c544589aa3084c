/*
 * Shared, process-wide state for the app: fixed addresses for a grade and timetable system and its
 * login page, for several news sources, a forum and programming category listings, plus in-memory
 * news list caches, login flags and a builder for the grade query's view-state token. Every field
 * is public, static and non-final, so any class can read or overwrite it, and nothing here
 * synchronizes access. Callers are expected to fill fields such as YEAR or NAME and the list
 * caches before others read them.
 */
package com.ixralio.juosatnc.utils;

import android.util.Base64;

import com.ixralio.juosatnc.entity.News;

import java.util.List;

public class DataUtil {

    /**
     * 信息收集
     */
    public static String SELECT_GRADE = "http://218.65.107.173/xscj_gc.aspx";
    public static String SELECT_COURSE = "http://218.65.107.173/xskbcx.aspx";
    /**
     * These student and term fields start as null and are never assigned in this class.
     */
    public static String YEAR;
    public static String TERM;
    public static String COURSE_YEAR;
    public static String COURSE_TERM;
    public static String NAME;
    public static String UTF8_NAME;
    public static String NAME_ID;

    /**
     * 登陆请求地址和参数
     */
    public static String CONNECT_URL = "http://218.65.107.173/default2.aspx";
    /**
     * Fixed opaque token kept exactly as written; unlike the grade query's token it is not built
     * at run time.
     */
    public static String LOGIN_VIEW_STATE = "dDwxOTI3MTM3Mjk0Ozs+QfR6JETFyd62h+toLFFXl+4IoBw=";

    /**
     * 新闻的网址
     */
    public static String POINT_NEWS = "http://www.jxust-nc.cn/";
    public static String POINT_NEWS_CONTENT = "http://www.jxust-nc.cn/browsedocu.do";

    /**
     * Each *_BASE or *_BASIC value is the scheme, host and port of the list address beside it,
     * without a trailing slash or path.
     */
    public static String XINXI_BASE_NEWS = "http://218.65.107.163:8096";
    public static String XINXI_NEWS = "http://218.65.107.163:8096/XG/";
    public static String JINGUAN_BASE_NEWS = "http://218.65.107.164:8098";
    public static String JINGUAN_NEWS = "http://218.65.107.164:8098/";
    public static String JIANZI_BASE_NEWS = "http://218.65.107.163:8094";
    public static String JIANZI_NEWS = "http://218.65.107.163:8094/JZ/";
    public static String WENLI_BASIC_NEWS = "http://218.65.107.165";
    public static String WENLI_NEWS = "http://218.65.107.165/xibu/wlx/";


    /**
     * 贴吧
     */
    public static String BASIC_BAR = "http://tieba.baidu.com";
    /**
     * The query string is already percent-encoded, so passing it through URL encoding again would
     * double-encode it.
     */
    public static String POST_BAR = "http://tieba.baidu.com/f?kw=%BD%AD%CE%F7%C0%ED%B9%A4%B4%F3%D1%A7%C4%CF%B2%FD%D0%A3%C7%F8&fr=ala0&tpl=5";

    /**
     * 科技
     */
    public static String TECH_BASIC = "http://news.cnblogs.com";
    public static String TECH = "http://news.cnblogs.com/";

    /**
     * 编程精华
     */
    public static String INFO_ANDROID = "http://www.cnblogs.com/cate/android/";
    public static String INFO_IOS = "http://www.cnblogs.com/cate/ios/";
    public static String INFO_JAVA = "http://www.cnblogs.com/cate/java/";
    public static String INFO_CJJ = "http://www.cnblogs.com/cate/cpp/";
    public static String INFO_PHP = "http://www.cnblogs.com/cate/php/";
    public static String INFO_CSHARP = "http://www.cnblogs.com/cate/csharp/";
    public static String INFO_JQUERY = "http://www.cnblogs.com/cate/jquery/";
    public static String INFO_HTML5 = "http://www.cnblogs.com/cate/html5/";
    public static String INFO_JS = "http://www.cnblogs.com/cate/javascript/";
    public static String INFO_SQLSERVER = "http://www.cnblogs.com/cate/sqlserver/";
    public static String INFO_ORACLE = "http://www.cnblogs.com/cate/oracle/";
    public static String INFO_MYSQL = "http://www.cnblogs.com/cate/mysql/";
    public static String INFO_NoSQL = "http://www.cnblogs.com/cate/nosql/";
    public static String INFO_BigData = "http://www.cnblogs.com/cate/bigdata/";
    public static String INFO_HC = "http://www.cnblogs.com/cate/web/";
    public static String INFO_MJ = "http://www.cnblogs.com/cate/agile/";
    public static String INFO_PROJECT = "http://www.cnblogs.com/cate/pm/";
    public static String INFO_JIAGOU = "http://www.cnblogs.com/cate/design/";
    public static String INFO_OBJECT = "http://www.cnblogs.com/cate/108702/";
    public static String INFO_DESIGN = "http://www.cnblogs.com/cate/dp/";
    public static String INFO_ASP = "http://www.cnblogs.com/cate/aspnet/";
    public static String INFO_SOFT = "http://www.cnblogs.com/cate/software/";
    public static String INFO_GRAPHY = "http://www.cnblogs.com/cate/cg/";
    public static String INFO_DS = "http://www.cnblogs.com/cate/algorithm/";
    public static String INFO_TEST = "http://www.cnblogs.com/cate/testing/";
    public static String INFO_INTERVIEW = "http://www.cnblogs.com/cate/job/";
    public static String INFO_SL = "http://www.cnblogs.com/cate/codelife/";

    //新闻列表缓存
    public static List<News> pointNewsList = null;
    public static List<News> xinxiNewsList = null;
    public static List<News> jinguanNewsList = null;
    public static List<News> jianziNewsList = null;
    public static List<News> wenliNewsList = null;
    public static List<News> postbarNewsList = null;
    public static List<News> techList = null;
    public static List<News> androidInfoList = null;
    public static List<News> iosInfoList = null;
    public static List<News> javaInfoList = null;
    public static List<News> cjjInfoList = null;
    public static List<News> phpInfoList = null;
    public static List<News> csharpInfoList = null;
    public static List<News> jqueryInfoList = null;
    public static List<News> html5InfoList = null;
    public static List<News> jsInfoList = null;
    public static List<News> sqlserverInfoList = null;
    public static List<News> oracleInfoList = null;
    public static List<News> mysqlInfoList = null;
    public static List<News> nosqlInfoList = null;
    public static List<News> bigDataInfoList = null;
    public static List<News> hcInfoList = null;
    public static List<News> mjInfoList = null;
    public static List<News> projectInfoList = null;
    public static List<News> jiaGouInfoList = null;
    public static List<News> objectInfoList = null;
    public static List<News> designInfoList = null;
    public static List<News> aspInfoList = null;
    public static List<News> softInfoList = null;
    public static List<News> graphInfoList = null;
    public static List<News> dsInfoList = null;
    public static List<News> testInfoList = null;
    public static List<News> interviewInfoList = null;
    public static List<News> slInfoList = null;
    /**
     * No address in this class corresponds to this cache.
     */
    public static List<News> swiftInfoList = null;

    /**
     * 主要是查询方式
     */
    public static String SELECT_TYPE = "按学期查询";

    /**
     * 登录记录
     */
    public static String LOGIN_TYPE = "学生";
    /**
     * Starts false on each new process; only code outside this class can set it.
     */
    public static boolean IS_LOGIN = false;

    /**
     * 成绩查询表单的 __VIEWSTATE：记下所查的学年和学期(year 为空时查全部成绩，term 可为 null)
     */
    public static String getSelectGradeViewState(String year, String term) {
        // With year "2014-2015" and term "1" this yields "t<;l<2014-2015;1;>;>"; with term null it
        // yields "t<;l<2014-2015;;>;>", and with year "" it yields "t<;l<;1;>;>". A null year is
        // not guarded and becomes the text "null" through string concatenation.
        String state = "t<;l<" + year + ";" + (term == null ? "" : term) + ";>;>";
        // getBytes() uses the platform default charset, and NO_WRAP keeps the Base64 output on one
        // line with no trailing newline.
        return Base64.encodeToString(state.getBytes(), Base64.NO_WRAP);
    }

}
