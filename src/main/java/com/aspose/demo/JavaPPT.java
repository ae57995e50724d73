package com.aspose.demo;

import com.aspose.powerpoint.Placeholders;
import com.aspose.powerpoint.Presentation;
import com.aspose.powerpoint.Shapes;
import com.aspose.powerpoint.Slides;
import com.aspose.powerpoint.TextFrame;
import com.aspose.powerpoint.TextHolder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serlvet example for Aspose.PowerPoint Java.
 *
 */

public class JavaPPT extends HttpServlet {
  private static final String CONTENT_TYPE = "text/html; Latin-1";

  /**
   * initialize the servlet
   *
   * @throws ServletException if an error occurs
   */
  public void init() throws ServletException {

  }

  /**
   * Process the HTTP Get request
   *
   * @param request  Servlet request object
   * @param response Servlet response object
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    response.setContentType(CONTENT_TYPE);
    PrintWriter out = response.getWriter();

    out.println("<html>");

    out.println("<HEAD>\n" +
                "<title>Aspose.PowerPoint - Aspose.PowerPoint Free Download PowerPoint presentation slide binary file format reader writer report generate create PPT Microsoft Office Java DotNet .Net C# VB vb.net J# Asp.Net aspx Api component class object library</title>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
                "<link href=\"http://www.vendor.example/site2005.css\" type=\"text/css\" rel=\"stylesheet\">\n" +
                "</HEAD>");
    out.println("<body background=\"http://www.vendor.example/images/imgBack.gif\">");

    String header = "<table style=\"BORDER-LEFT-WIDTH: 0px\" borderColor=\"#000080\" cellSpacing=\"0\" cellPadding=\"0\" width=\"100%\" bgColor=\"#ffffff\" border=\"0\">\n" +
                    "\t<tr>\n" +
                    "\t\t<td width=\"300\" style=\"border-left-style: solid; border-left-width: 1px; border-right-width: 1px; border-top-style: solid; border-top-width: 1px; border-bottom-width: 1px\">\n" +
                    "\t\t\t<img border=\"0\" src=\"http://www.vendor.example/images/imgLogo.gif\" width=\"300\" height=\"69\">\n" +
                    "\t\t</td>\n" +
                    "\t\t<td width=\"30%\" background=\"http://www.vendor.example/images/1x1.gif\" style=\"border-left-width: 1px; border-top-style: solid; border-top-width: 1px; border-bottom-width: 1px\">\n" +
                    "\t\t\t&nbsp;\n" +
                    "\t\t</td>\n" +
                    "\t\t<td width=\"460\" align=right background=\"http://www.vendor.example/images/imgPattern.gif\" style=\"border-left-width: 1px; border-right-style: solid; border-right-width: 1px; border-top-style: solid; border-top-width: 1px; border-bottom-width: 1px\">\n" +
                    "\t\t\t&nbsp;\n" +
                    "\t\t</td>\n" +
                    "\t</tr>\n" +
                    "\t<tr>\n" +
                    "\t\t<td colspan=\"3\" bgcolor=\"#000080\" align=\"center\" class=\"topnav\" style=\"border-left-style: solid; border-left-width: 1px; border-right-style: solid; border-right-width: 1px; border-top-width: 1px; border-bottom-width: 1px\" height=\"20\">\n" +
                    "\t\t\t<a href=\"http://www.vendor.example/\">Home</a> \u0007\n" +
                    "\t\t\t<a href=\"http://www.vendor.example/Products/\">Products</a> \u0007 \n" +
                    "\t\t\t<a href=\"http://www.vendor.example/Purchase/\">Purchase</a> \u0007 \n" +
                    "\t\t\t<a href=\"http://www.vendor.example/Downloads/\">Downloads</a> \u0007 \n" +
                    "\t\t\t<a href=\"http://www.vendor.example/Demos/\">Demos</a> \u0007 \n" +
                    "\t\t\t<a href=\"http://www.vendor.example/Forums/\">Forums</a> \u0007\n" +
                    "\t\t\t<a href=\"http://www.vendor.example/Blogs/\">Blogs</a> \u0007 \n" +
                    "\t\t\t<a href=\"http://www.vendor.example/Ticket/\">Ticket</a> \u0007 \n" +
                    "\t\t\t<a href=\"http://www.vendor.example/Wiki/\">Wiki</a> \u0007 \n" +
                    "\t\t\t<a href=\"http://www.vendor.example/API/\">API</a> \u0007 \n" +
                    "\t\t\t<a href=\"http://www.vendor.example/Corporate/\">Corporate</a>\n" +
                    "\t\t</td>\n" +
                    "\t</tr>\n" +
                    "</table>";
    out.println(header);
    out.println("<p class=\"i1\">Welcome to the <STRONG>Aspose.PowerPoint for Java Featured Demos</STRONG>!</p>");
    out.println("<P class=\"i1\">&nbsp;</P>");
    out.println("<P class=\"i1\">The demo loads PowerPoint presentation, modifies and displayes it</p> ");
    out.println("<FORM METHOD=POST>");
    out.println("<INPUT TYPE=SUBMIT VALUE=\"Run DEMO\">");
    out.println("</FORM>");

    String footer = "<div id=\"footer\"><P><A href=\"http://www.vendor.example/Corporate/Contact.html\">We guarantee a prompt response to any inquiry!</A></P><p></p></body></HTML>";
    out.println(footer);
  }

  /**
   * Process the HTTP Post request
   *
   * @param request  Servlet request object
   * @param response Servlet response object
   */
  public synchronized void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    FileInputStream source = null;
    FileOutputStream destination = null;
    try {
      ServletContext context = request.getSession().getServletContext();

      // get path for resource
      String realContextPath = context.getRealPath(request.getContextPath());
      int pos = realContextPath.lastIndexOf(File.separator);
      realContextPath = realContextPath.substring(0, pos);

      // input and output files 
      String pptPath = realContextPath + File.separator + "demo.ppt";
      String destPath = realContextPath + File.separator + "demo_new.ppt";

      // create input and output streams
      source = new FileInputStream(pptPath);
      destination = new FileOutputStream(destPath);


      // load presentation
      Presentation pres = new Presentation(source);
      // get slides
      Slides slides = pres.getSlides();
      // modify placeholder and shape text
      for (int i = 0; i < slides.size(); i++) {
        // get placeholders on slide
        Placeholders pholders = slides.get(i).getPlaceholders();
        // scan slide
        for (int j = 0; j < pholders.size(); j++) {
          // check if placeholder contains text
          if (pholders.get(j) instanceof TextHolder) {
            TextHolder th = (TextHolder) pholders.get(j);
            if (th.getText().equals("H1"))
              th.getParagraphs().get(0).getPortions().get(0).setText("Demo Presentation");
            else if (th.getText().equals("SH1"))
              th.getParagraphs().get(0).getPortions().get(0).setText("Aspose.PowerPoint.Template");
            else if (th.getText().equals("T1")) {
              switch (i) {
                case 1:
                  th.getParagraphs().get(0).getPortions().get(0).setText("With Aspose.PowerPoint you can:\rOpen, read and save Microsoft PowerPoint presentations.");
                  break;
                case 2:
                  th.getParagraphs().get(0).getPortions().get(0).setText("With Aspose.PowerPoint you can:\rChange standard text placeholders as well as custom text frames.");
                  break;
                case 3:
                  th.getParagraphs().get(0).getPortions().get(0).setText("With Aspose.PowerPoint you can:\rReplace background pictures with any picture from presentation or new picture.");
                  break;
              }

            }
          }
        }
        // get shapes on slide
        Shapes shapes = slides.get(i).getShapes();
        // scan slide
        for (int j = 0; j < shapes.size(); j++) {
          // check if shape contains text frame
          TextFrame tf = shapes.get(j).getTextFrame();
          if (tf != null) {
            if (tf.getText().equals("CT1"))
              tf.getParagraphs().get(0).getPortions().get(0).setText("Created on:");
            else if (tf.getText().equals("CT2"))
              tf.getParagraphs().get(0).getPortions().get(0).setText(new Date().toString());
            else if (tf.getText().equals("P1"))
              tf.getParagraphs().get(0).getPortions().get(0).setText("Slide " + (i + 1));
          }
        }
      }

      // save modified presentation
      pres.write(destination);
      source.close();
      destination.close();


      // read new presentation and output for browser

      // get output stream
      ServletOutputStream out = response.getOutputStream();

      // set response parameters
      response.setContentType("application/vnd.ms-powerpoint");
      response.addHeader("Content-Disposition", "attachment; filename=demo_new.ppt");

      // create input and output streams
      BufferedInputStream bis = null;
      BufferedOutputStream bos = null;

      bis = new BufferedInputStream(new FileInputStream(destPath));

      bos = new BufferedOutputStream(out);
      byte[] buff = new byte[2048];
      int bytesRead;

      // Simple read/write loop.
      while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
        bos.write(buff, 0, bytesRead);
      }

      bis.close();
      bos.flush();
      bos.close();
      response.flushBuffer();
    }
    catch (Exception e) {
      response.setContentType("text/html");
      PrintWriter out = response.getWriter();

      out.println("<HTML>");
      out.println("<HEAD>");
      out.println("<TITLE>The POST method</TITLE>");
      out.println("</HEAD>");
      out.println("<BODY>");
      out.println("The servlet has an exception<br>");
      out.println(e.getMessage());
      out.println("</BODY>");
      out.println("</HTML>");
    }
  }

  //Clean up resources
  public void destroy() {
  }

}
