/*
 * Checks the response layer and two presenters against the server the test base runs.
 * ResponseObservables.toObservable turns a JSON reply into either a bean or an ApiException
 * according to its status field, and first() and error() unwrap those two outcomes through a
 * blocking call. The weather test counts requests to one endpoint around two loads to show the
 * second load needs no request, and the login test sends a wrong, then a right password through
 * LoginService and collects what its callback reports.
 */
package com.weather.spt.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weather.spt.TestApp;
import com.weather.spt.bean.LoginUserBean;
import com.weather.spt.bean.ResponseResult;
import com.weather.spt.bean.WeatherBean;
import com.weather.spt.db.Area;
import com.weather.spt.net.api.ApiException;
import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.presenter.LoginCallback;
import com.weather.spt.presenter.LoginService;
import com.weather.spt.presenter.WeatherListener;
import com.weather.spt.presenter.CachedWeatherPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

/** The network layer against the stand-in server. */
public class NetworkTest extends TestApp {

  @Test
  public void responseStatusDecidesBetweenBeanAndError() throws Exception {
    // Each of these statuses counts as success and yields a ResponseResult carrying the desc.
    for (int status : new int[] {0, 100, 104, 105, 106}) {
      ResponseResult result = (ResponseResult) first("{\"status\":" + status + ",\"desc\":\"ok\"}");
      assertEquals("ok", result.getDesc());
    }
    String refused = "{\"status\":1,\"desc\":\"密码错误\"}";
    // Status 1's error message is the whole reply as JSONObject prints it, so the expected text is
    // printed the same way rather than taken from the literal.
    assertEquals(new JSONObject(refused).toString(), error(refused));
    // Status 7 gets a fixed generic message, and a reply with no status at all gets a separate
    // fixed one.
    assertEquals("服务器开小差了，请稍候再试", error("{\"status\":7}"));
    assertEquals("解析异常", error("{\"desc\":\"no status\"}"));

    // A String target gets the raw JSON; an error ends the stream with no onCompleted after it.
    String raw = "{\"status\":0,\"desc\":\"ok\"}";
    assertEquals(raw, ResponseObservables.toObservable(new JSONObject(raw), String.class).toBlocking().first());
    for (String failed : new String[] {refused, "{\"status\":7}"}) {
      TestSubscriber<Object> subscriber = new TestSubscriber<>();
      // unsafeSubscribe skips RxJava's SafeSubscriber wrapper, so the subscriber sees exactly what
      // is emitted, including any onCompleted after the error.
      ResponseObservables.toObservable(new JSONObject(failed), ResponseResult.class).unsafeSubscribe(subscriber);
      subscriber.assertError(ApiException.class);
      subscriber.assertNotCompleted();
    }
  }

  @Test
  public void weatherIsLoadedOnceFromTheServerThenFromTheDiskCache() throws Exception {
    server();
    final List<WeatherBean> loaded = new ArrayList<>();
    WeatherListener listener = new WeatherListener() {
      @Override
      public void onWeatherLoaded(Area area, WeatherBean weatherBean) {
        loaded.add(weatherBean);
      }

      @Override
      public void onWeatherError(Area area, Throwable e) {
        throw new AssertionError(e);
      }

      @Override
      public void onEmptyArea() {
      }
    };
    Area area = new Area();
    area.setAreaCode("440300");
    // Counting from the current total keeps only this test's requests in the comparison.
    int before = requestsTo("servletcityweatherall4");
    new CachedWeatherPresenter(listener, RuntimeEnvironment.getApplication()).loadWeather(area);
    await(() -> loaded.size() == 1);
    // A second, new presenter: only a cache outside the instance can spare it the request.
    new CachedWeatherPresenter(listener, RuntimeEnvironment.getApplication()).loadWeather(area);
    await(() -> loaded.size() == 2);
    assertEquals(before + 1, requestsTo("servletcityweatherall4"));
    assertEquals("29.6", loaded.get(1).getRows().get(0).getSk_t());
  }

  @Test
  public void loginChecksThePassword() throws Exception {
    server().addUser("13900000301", "secret");
    final List<Object> results = new ArrayList<>();
    LoginService service = new LoginService();
    service.setCallback(new LoginCallback() {
      @Override
      public void onLogin(LoginUserBean user) {
        results.add(user);
      }

      @Override
      public void onLoginError(Throwable throwable) {
        results.add(throwable);
      }
    });
    service.login("13900000301", new JSONObject().put("password", "wrong"));
    await(() -> results.size() == 1);
    // The error text carries the reply, so it includes the desc for a wrong password.
    assertTrue(results.get(0).toString().contains("密码错误"));
    service.login("13900000301", new JSONObject().put("password", "secret"));
    await(() -> results.size() == 2);
    LoginUserBean user = (LoginUserBean) results.get(1);
    assertEquals("13900000301", user.getMobile());
    assertNotNull(user.getToken());
  }


  private static Object first(String json) throws Exception {
    return ResponseObservables.toObservable(new JSONObject(json), ResponseResult.class).toBlocking().first();
  }

  private static String error(String json) throws Exception {
    try {
      first(json);
    } catch (RuntimeException e) {
      // The blocking call wraps the checked ApiException.
      return e.getCause().getMessage();
    }
    // Reached only when the reply gave a value instead of an error.
    throw new AssertionError("no error for " + json);
  }
}
