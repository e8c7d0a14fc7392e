/*
 * Static helpers that turn HTML strings, files, streams or URLs into a Document by forwarding to
 * Parser, DataUtil and HttpConnection, and that run body HTML through a Cleaner built from a
 * Whitelist. Overloads without a base URI pass an empty one, and the file overload passes the
 * file's absolute path instead. Every cleaning overload first builds the input with this class's
 * b(String, String) and then hands the result to a new Cleaner.
 */
package org.jsoup;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;

public class a_2 {

    /**
     * The private constructor means no instance can be created from outside, so the class is used
     * only through its static methods.
     */
    private a_2() {
    }

    public static Document a(String html, String baseUri) {
        return org.jsoup.parser.Parser.b(html, baseUri);
    }

    public static Document a(String html, String baseUri, org.jsoup.parser.Parser parser) {
        return parser.a(html, baseUri);
    }

    public static Document a(String html) {
        // Same as the two-argument overload, with an empty base URI.
        return org.jsoup.parser.Parser.b(html, "");
    }

    public static Connection b(String url) {
        return HttpConnection.connect(url);
    }

    public static Document a(File in, String charsetName, String baseUri)
            throws IOException {
        return org.jsoup.helper.DataUtil.load(in, charsetName, baseUri);
    }

    public static Document a(File in, String charsetName) throws IOException {
        // The file's absolute path is passed as the base URI.
        return org.jsoup.helper.DataUtil.load(in, charsetName, in.getAbsolutePath());
    }

    public static Document a(InputStream in, String charsetName,
            String baseUri) throws IOException {
        return org.jsoup.helper.DataUtil.load(in, charsetName, baseUri);
    }

    public static Document a(InputStream in, String charsetName, String baseUri, org.jsoup.parser.Parser parser)
            throws IOException {
        return org.jsoup.helper.DataUtil.load(in, charsetName, baseUri, parser);
    }

    public static Document b(String bodyHtml, String baseUri) {
        return org.jsoup.parser.Parser.d(bodyHtml, baseUri);
    }

    public static Document c(String bodyHtml) {
        return org.jsoup.parser.Parser.d(bodyHtml, "");
    }

    public static Document a(URL url, int timeoutMillis) throws IOException {
        Connection con = HttpConnection.connect(url);
        // The timeout value goes to con.a(int) before the no-argument con.a() returns the
        // Document.
        con.a(timeoutMillis);

        return con.a();
    }

    public static String a(String bodyHtml, String baseUri, org.jsoup.safety.Whitelist whitelist) {
        // The returned string is taken from the Document produced by the Cleaner, not from the
        // document built from the input.
        Document dirty = b(bodyHtml, baseUri);
        org.jsoup.safety.Cleaner cleaner = new org.jsoup.safety.Cleaner(whitelist);
        Document clean = cleaner.a(dirty);
        return clean.d().O();
    }

    public static String a(String bodyHtml, org.jsoup.safety.Whitelist whitelist) {
        // Same as the three-argument overload, with an empty base URI.
        return a(bodyHtml, "", whitelist);
    }

    public static String a(String bodyHtml, String baseUri, org.jsoup.safety.Whitelist whitelist,
            Document.OutputSettings outputSettings) {
        Document dirty = b(bodyHtml, baseUri);
        org.jsoup.safety.Cleaner cleaner = new org.jsoup.safety.Cleaner(whitelist);
        Document clean = cleaner.a(dirty);
        // The caller's output settings are applied to the cleaned Document only after cleaning and
        // before the string is produced, so the cleaning step cannot depend on them.
        clean.outputSettings(outputSettings);
        return clean.d().O();
    }

    public static boolean b(String bodyHtml, org.jsoup.safety.Whitelist whitelist) {
        // Returns Cleaner.b's result for the document built from the input with an empty base URI;
        // no cleaned string is produced.
        Document dirty = b(bodyHtml, "");
        org.jsoup.safety.Cleaner cleaner = new org.jsoup.safety.Cleaner(whitelist);
        return cleaner.b(dirty);
    }
}
