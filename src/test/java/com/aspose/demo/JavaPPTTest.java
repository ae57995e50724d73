/*
 * Starts an embedded Jetty server on a fresh temporary web application, built from the project's
 * web.xml and, if asked, demo.ppt, then calls the servlet over HTTP. start sets the server and
 * webapp fields that stop and the tests read later, so each test calls start first, and stop runs
 * after every test. The tests check the welcome page on GET, the PowerPoint download on POST with
 * its slide texts parsed by HSLF, many POSTs at once, and a POST with no demo.ppt.
 */
package com.aspose.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextShape;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The servlet as web.xml registers it, in Jetty, on a copy of the web application.
 */
public class JavaPPTTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private Server server;
  private File webapp;

  // deploy web.xml, and demo.ppt if asked, in a new folder; answer the servlet's URL
  private URL start(boolean withDemo) throws Exception {
    // TemporaryFolder gives each test its own root, so the fixed name "webapp" never clashes
    // between tests.
    webapp = folder.newFolder("webapp");
    new File(webapp, "WEB-INF").mkdir();
    Files.copy(Paths.get("src/main/webapp/WEB-INF/web.xml"), webapp.toPath().resolve("WEB-INF/web.xml"));
    if (withDemo)
      Files.copy(Paths.get("src/main/webapp/demo.ppt"), webapp.toPath().resolve("demo.ppt"));
    // Port 0 lets the system pick a free port, which is read back from the first connector once
    // the server has started.
    server = new Server(0);
    server.setHandler(new WebAppContext(webapp.getPath(), "/javappt"));
    server.start();
    return new URL("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/javappt/JavaPPT");
  }

  @After
  public void stop() throws Exception {
    server.stop();
  }

  private static String read(InputStream in) {
    // The \A delimiter matches only at the start of input, so next() returns the whole stream as
    // one token; an empty body makes next() throw NoSuchElementException.
    return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
  }

  private static HttpURLConnection post(URL url) throws Exception {
    HttpURLConnection con = (HttpURLConnection) url.openConnection();
    // Nothing is sent yet; the request goes out when a response method such as getContentType or
    // getInputStream is first called.
    con.setRequestMethod("POST");
    return con;
  }

  @Test
  public void getShowsTheWelcomePageWithTheRunDemoButton() throws Exception {
    HttpURLConnection con = (HttpURLConnection) start(true).openConnection();
    assertEquals(200, con.getResponseCode());
    String page = read(con.getInputStream());
    assertTrue(page.contains("Welcome to the <STRONG>Aspose.PowerPoint for Java Featured Demos</STRONG>!"));
    assertTrue(page.contains("<FORM METHOD=POST>\n<INPUT TYPE=SUBMIT VALUE=\"Run DEMO\">\n</FORM>"));
  }

  @Test
  public void postSendsDemoPptWithItsMarkersReplaced() throws Exception {
    HttpURLConnection con = post(start(true));
    assertEquals("application/vnd.ms-powerpoint", con.getContentType());
    assertEquals("attachment; filename=demo_new.ppt", con.getHeaderField("Content-Disposition"));
    List<HSLFSlide> slides = new HSLFSlideShow(con.getInputStream()).getSlides();
    // The servlet must also leave demo_new.ppt in the webapp folder; this is checked only after
    // HSLFSlideShow has read the whole response.
    assertTrue(new File(webapp, "demo_new.ppt").isFile());

    // Index 0 is null because slide 1 is checked on its own and never reads lines[0].
    String[] lines = {null, "Open, read and save Microsoft PowerPoint presentations.",
                      "Change standard text placeholders as well as custom text frames.",
                      "Replace background pictures with any picture from presentation or new picture."};
    assertEquals(4, slides.size());
    for (int i = 0; i < 4; i++) {
      List<HSLFShape> shapes = slides.get(i).getShapes();
      String[] t = new String[shapes.size()];
      for (int j = 0; j < t.length; j++)
        t[j] = ((HSLFTextShape) shapes.get(j)).getText();
      assertEquals("Demo Presentation", t[0]);
      assertEquals("Slide " + (i + 1), t[t.length - 1]);
      if (i == 0) {
        assertEquals("Aspose.PowerPoint.Template", t[1]);
        assertEquals("Created on:", t[2]);
        // parse throws ParseException unless the text follows the US-locale Date.toString layout,
        // which shows the marker became a timestamp.
        new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(t[3]);
      } else {
        // the \r the servlet sets starts a second paragraph
        assertEquals("With Aspose.PowerPoint you can:\n" + lines[i], t[1]);
        assertEquals(2, ((HSLFTextShape) shapes.get(1)).getTextParagraphs().size());
      }
    }
  }

  @Test
  public void postsAtTheSameTimeEachGetTheWholePresentation() throws Exception {
    URL url = start(true);
    // 20 threads for 200 requests keep up to 20 in flight at once, so shared servlet state shows
    // up as a wrong count or as an exception from f.get.
    ExecutorService users = Executors.newFixedThreadPool(20);
    List<Future<Integer>> slides = new ArrayList<>();
    for (int i = 0; i < 200; i++)
      slides.add(users.submit(() -> new HSLFSlideShow(post(url).getInputStream()).getSlides().size()));
    for (Future<Integer> f : slides)
      assertEquals(4, (int) f.get());
    users.shutdown();
  }

  @Test
  public void postWithoutDemoPptAnswersTheExceptionPage() throws Exception {
    HttpURLConnection con = post(start(false));
    // Without demo.ppt the POST must answer HTML rather than a presentation.
    assertTrue(con.getContentType().startsWith("text/html"));
    assertTrue(read(con.getInputStream()).contains("The servlet has an exception<br>"));
  }
}
