// Stand-in for Aspose.PowerPoint's Presentation: it hands the work on to Apache POI's HSLF.
package com.aspose.powerpoint;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;

public class Presentation {
  private final HSLFSlideShow show;

  // read a .ppt
  public Presentation(InputStream in) throws IOException {
    show = new HSLFSlideShow(in);
  }

  public Slides getSlides() {
    Slides slides = new Slides();
    for (HSLFSlide slide : show.getSlides())
      slides.add(new Slide(slide));
    return slides;
  }

  // save as .ppt
  public void write(OutputStream out) throws IOException {
    show.write(out);
  }
}
