/*
 * Sends the HTTP requests for a school web system: a login form POST, a grade query POST, a course
 * query GET and a separate news GET. The first three share the static httpClient, so they use one
 * cookie store. The two queries build their URLs from DataUtil.NAME_ID and DataUtil.NAME and
 * depend on whatever session the login left on that client. Failures come back as a fixed error
 * text rather than as exceptions, and a non-200 query reply comes back as an empty string, so
 * callers compare the returned string.
 */
package com.ixralio.juosatnc.net.utils;

import com.ixralio.juosatnc.net.entity.LoginInfo;
import com.ixralio.juosatnc.utils.DataUtil;
import com.ixralio.juosatnc.utils.ParseHtmlUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ProtocolException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
	/**
	 * Static so that the redirect handler in sendPostMethod can write the login outcome that the
	 * method then returns.
	 */
	public static String result = "";
	// 创建httpclient对象
	public static AbstractHttpClient httpClient = new DefaultHttpClient();

	public static String sendPostMethod(String path, LoginInfo logInfo,
			String encode) {
		// 重定向未到达预期页面或请求出错时，返回此结果而非上一次的结果
		result = "网络连接错误";
		try {
			// 设置连接超时
			HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
					5000);
			// 创建请求方法HttpPost
			HttpPost httpPost = new HttpPost(path);
			// 向HttpPost添加其它数据
			List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
			// __VIEWSTATE is the fixed DataUtil.LOGIN_VIEW_STATE constant, not a value read from a
			// freshly loaded page. Button1 is sent with an empty value.
			parameters.add(new BasicNameValuePair("__VIEWSTATE",
					DataUtil.LOGIN_VIEW_STATE));
			parameters.add(new BasicNameValuePair("TextBox1", logInfo
					.getStudentId()));
			parameters
					.add(new BasicNameValuePair("TextBox2", logInfo.getPassword()));
			parameters.add(new BasicNameValuePair("RadioButtonList1", logInfo
					.getLogintype()));
			parameters.add(new BasicNameValuePair("Button1", ""));

			// 模拟表单
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(parameters,
					encode);
			ent.setContentType("application/x-www-form-urlencoded");
			httpPost.setEntity(ent);

			// 处理服务器返回页面信息
			httpClient.setRedirectHandler(new RedirectHandler() {
				// The handler decides the login outcome. For example, a POST to default2.aspx that
				// returns 302 is followed, and the follow-up request to xs_main.aspx returns 200,
				// which sets the success text. A 200 from default2.aspx sets the bad-credentials
				// text, and any other status on either page sets the error text. For requests to
				// any other URI, result is left unchanged. Returning false stops redirect
				// handling, so that response becomes the final one.
				@Override
				public boolean isRedirectRequested(HttpResponse response,
						HttpContext context) {
					HttpRequest request = (HttpRequest) context
							.getAttribute(ExecutionContext.HTTP_REQUEST);
					int respCode = response.getStatusLine().getStatusCode();
					// Matching uses contains on the request URI, so query strings around the page
					// name still match.
					if (request.getRequestLine().getUri().contains("default2.aspx")) {
						if (respCode == HttpStatus.SC_MOVED_TEMPORARILY) {// 跟随重定向
							return true;
						}
						if (respCode == HttpStatus.SC_OK) {
							result = "用户名或者密码错误";
						} else {
							result = "网络连接错误";
						}
					} else if (request.getRequestLine().getUri()
							.contains("xs_main.aspx")) {
						if (respCode == HttpStatus.SC_OK) {
							result = "登录成功";
							try {
								// A parse failure is only printed, so result keeps the success
								// text even when the name cannot be read from the gb2312 body.
								ParseHtmlUtil.getLoginName(EntityUtils
										.toString(response.getEntity(),
												"gb2312"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							result = "网络连接错误";
						}
					}
					return false;
				}

				@Override
				public URI getLocationURI(HttpResponse response,
						HttpContext context) throws ProtocolException {
					String reUrl = context
							.getAttribute(ExecutionContext.HTTP_TARGET_HOST)
							+ response.getHeaders("Location")[0].getValue();
					return URI.create(reUrl);
				}
			});
			// The body is discarded, because only result as set by the handler is reported.
			// Consuming it releases the connection so the shared client can run its next request.
			EntityUtils.consume(httpClient.execute(httpPost).getEntity());

		} catch (UnsupportedEncodingException e) {
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
			// An IO failure sets the error text even if the handler had already stored another
			// outcome. The two empty catches keep whatever result held at that point.
			result = "网络连接错误";
		}
		return result;
	}

	// 按学期查询成绩
	public static String sendSelectGradePostMethod(String path,
			Map<String, String> rawParams, String encode) {
		// This local result shadows the static field, so the query methods never overwrite the
		// login outcome.
		String result = "";
		try {
			// 设置连接超时
			httpClient.getParams().setParameter("http.connection.timeout", 5000);
			// NAME_ID and NAME are joined into the query string without URL encoding, together
			// with the fixed gnmkdm value for this page.
			String url = path + "?xh=" + DataUtil.NAME_ID + "&xm="
					+ DataUtil.NAME + "&gnmkdm=N121605";
			HttpPost httpPost = new HttpPost(url);

			// 向HttpPost添加其它数据
			List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
			// The view state is looked up with the current YEAR and TERM before they may be
			// blanked. When YEAR is empty, both become empty, so ddlXN and ddlXQ are posted blank.
			String viewState = DataUtil.getSelectGradeViewState(
					DataUtil.YEAR, DataUtil.TERM);
			if (DataUtil.YEAR.equals(""))
				DataUtil.YEAR = DataUtil.TERM = "";

			parameters.add(new BasicNameValuePair("__VIEWSTATE", viewState));
			parameters.add(new BasicNameValuePair("ddlXN", DataUtil.YEAR));
			parameters.add(new BasicNameValuePair("ddlXQ", DataUtil.TERM));
			parameters.add(new BasicNameValuePair("Button1", "按学期查询"));

			// 模拟表单
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(parameters,
					encode);
			entity.setContentType("application/x-www-form-urlencoded");
			httpPost.setEntity(entity);
			httpPost.setHeader("Referer", url);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			// Any status other than 200 leaves result empty rather than setting the error text.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = EntityUtils.toString(httpResponse.getEntity(), encode);
			}
			// The entity is consumed even when it was not read, so the shared client's connection
			// is released after every reply.
			EntityUtils.consume(httpResponse.getEntity());
		} catch (Exception e) {
			result = "网络连接错误";
		}
		return result;
	}

	// 查询选修课
	public static String sendSelectCourseGetMethod(String path, String encode) {
		String result = "";
		try {
			// 设置连接超时
			httpClient.getParams().setParameter("http.connection.timeout", 5000);

			// 创建请求方法HttpGet
			String url = path + "?xh=" + DataUtil.NAME_ID + "&xm="
					+ DataUtil.NAME + "&gnmkdm=N121603";
			// Same query string shape as the grade query with a different gnmkdm. The Referer
			// points at the xs_main.aspx page for this NAME_ID.
			HttpGet httpGet = new HttpGet(url);
			// 调用HttpClient对象的execute(HttpRequest request)发送请求,返回HttpResponse
			httpGet.setHeader("Referer",
					"http://203.0.113.10/xs_main.aspx?xh="
							+ DataUtil.NAME_ID);
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = EntityUtils
						.toString(httpResponse.getEntity(), encode);
			}
			EntityUtils.consume(httpResponse.getEntity());
		} catch (Exception e) {
			result = "网络连接错误";
		}
		return result;
	}

	/**
	 * Uses its own client, so news requests carry no login cookies. The finally block shuts that
	 * client down on every path. The timeout here is 6000 ms.
	 */
	public static String sendNewsGetMethod(String path, String encode) {
		String result = "";
		// 创建HttpClient对象
		HttpClient httpClient = new DefaultHttpClient();

		try {
			// 设置连接超时
			httpClient.getParams().setParameter("http.connection.timeout", 6000);
			// 创建请求方法HttpGet
			HttpGet httpGet = new HttpGet(path);
			// 调用HttpClient对象的execute(HttpRequest request)发送请求,返回HttpResponse
			HttpResponse httpResponse = httpClient.execute(httpGet);
			// A 304 is read just like a 200. Any other status returns an empty string, and
			// exceptions other than IO or protocol errors propagate to the caller.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK
					|| httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_MODIFIED) {
				result = EntityUtils
						.toString(httpResponse.getEntity(), encode);
			}
		} catch (ClientProtocolException e) {
			result = "网络连接错误";
		} catch (IOException e) {
			result = "网络连接错误";
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return result;
	}

	

}
