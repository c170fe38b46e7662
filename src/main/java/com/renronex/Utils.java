package com.renronex;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    /**
     * The ads server's base address; the system property ads.server points it at another host.
     */
    public static String server() {
        return System.getProperty("ads.server", "http://203.0.113.10");
    }

    public static void CopyStream(InputStream input, OutputStream out)
    {
        try
        {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = input.read(buffer, 0, 1024)) != -1) {
                out.write(buffer,0,len);
            }
        }
        catch (Exception e){ }
    }
}
