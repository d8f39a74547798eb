// Stand-in for the app's backend (not here): own code. A small multipart/form-data reader:
// text parts become fields, parts with a filename become files (name -> bytes, in body order).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    /** Reads the body into fields and files; false when the content type names no boundary. */
    static boolean parse(String contentType, byte[] body, Map<String, String> fields, Map<String, byte[]> files) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) return false;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipLineEnd(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(body, start, end, fields, files);
            pos = next;
        }
        return true;
    }

    private static void readPart(byte[] body, int start, int end, Map<String, String> fields, Map<String, byte[]> files) {
        int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int contentStart = headerEnd + 4;
        if (headerEnd < 0 || headerEnd > end) {
            headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) return;
            contentStart = headerEnd + 2;
        }
        String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String disposition = "";
        for (String line : headers.split("\r?\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) disposition = line;
        }
        byte[] content = new byte[Math.max(0, end - contentStart)];
        System.arraycopy(body, contentStart, content, 0, content.length);
        Matcher fm = FILENAME.matcher(disposition);
        if (fm.find()) {
            files.put(fm.group(1), content);
            return;
        }
        Matcher nm = NAME.matcher(disposition);
        if (nm.find()) fields.put(nm.group(1), new String(content, StandardCharsets.UTF_8));
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
