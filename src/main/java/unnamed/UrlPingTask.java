/*
 * Sends a single HTTP request to the first URL on a background thread and then closes the
 * connection. It always returns 1, whether or not the request succeeded.
 */
package unnamed;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

public class UrlPingTask extends AsyncTask<String, Integer, Integer> {
  @Override
  protected Integer doInBackground(final String... urls) {
    HttpURLConnection urlConnection = null;
    try {
      // Only urls[0] is used; with no arguments, the index exception is caught below and 1 is
      // still returned.
      urlConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
      urlConnection.setConnectTimeout(3000);// 设定连接超时 3 秒
      // Getting the input stream sends the request and throws for failed connections or error
      // status codes.
      urlConnection.getInputStream();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }
    return 1;
  }
}
