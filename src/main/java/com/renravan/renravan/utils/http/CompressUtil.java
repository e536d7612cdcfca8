/*
 * Converts byte arrays to and from gzip format in memory. Both methods return null for null or
 * empty input instead of throwing. compressByGzip catches its own I/O errors, while
 * uncompressByGzip lets them propagate, so callers such as a response decoder must catch them.
 */
package com.renravan.renravan.utils.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressUtil {

    public static byte[] compressByGzip(byte[] data) {
        byte[] ziped = null;
        // Null or zero-length input skips compression, so the result is null rather than an empty
        // gzip stream.
        if (data != null && data.length != 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            try {
                GZIPOutputStream gzip = new GZIPOutputStream(out);
                gzip.write(data);
                // close finishes the deflater and writes the gzip trailer; reading out before this
                // would give an incomplete stream.
                gzip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // After a caught IOException, this returns whatever bytes had reached out by then.
            ziped = out.toByteArray();
        }

        return ziped;
    }

    public static byte[] uncompressByGzip(byte[] compressed, String outputEncoding) throws IOException {
        byte[] decompressed = null;
        if (compressed != null && compressed.length != 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ByteArrayInputStream in = new ByteArrayInputStream(compressed);
            // The GZIPInputStream constructor reads the gzip header at once, so input that is not
            // gzip throws IOException here, before the loop starts.
            GZIPInputStream ungzip = new GZIPInputStream(in);

            byte[] buffer = new byte[256];

            int n;
            try {
                // read returns -1 at end of stream; data is copied in chunks of at most 256 bytes.
                while ((n = ungzip.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The stream is closed in finally, so a read that throws still releases it before
                // the exception propagates.
                ungzip.close();
            }

            decompressed = out.toByteArray();
        }

        return decompressed;
    }
}
