package com.renronex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {
    /**
     * The ads server's base address; the system property ads.server points it at another host.
     */
    public static String server() {
        return System.getProperty("ads.server", "http://203.0.113.10");
    }

    /**
     * Opens a connection to url, giving up after ten seconds without an answer.
     */
    static HttpURLConnection connect(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }

    /**
     * Reads the whole reply, then closes the connection.
     */
    static byte[] readReply(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        CopyStream(in, reply);
        in.close();
        connection.disconnect();
        return reply.toByteArray();
    }

    public static void CopyStream(InputStream input, OutputStream out) throws IOException
    {
        byte[] buffer = new byte[1024];
        int len;
        while ((len = input.read(buffer, 0, 1024)) != -1) {
            out.write(buffer,0,len);
        }
    }
}
