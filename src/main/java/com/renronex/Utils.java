package com.renronex;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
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
