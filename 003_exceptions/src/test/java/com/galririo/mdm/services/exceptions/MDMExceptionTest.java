/*
 * Tests base exception behaviour through two subclasses: how setData restores markup, how the
 * stack trace text is laid out, and the defaults for unset values.
 */
package com.galririo.mdm.services.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MDMExceptionTest {

  @Test
  public void setDataRestoresMarkupOfStringsOnly() {
    MDMXMLException e = new MDMXMLException();
    e.setData("&lt;a&gt;x&#xd;&lt;/a&gt;");
    // The entities become angle brackets, and the &#xd; reference is dropped rather than turned
    // into a character.
    assertEquals("<a>x</a>", e.getData());
    Integer other = Integer.valueOf(7);
    e.setData(other);
    // Non-string data is stored untouched, as the very same object.
    assertSame(other, e.getData());
  }

  @Test
  public void stackTraceStringHasHeaderAndOneLinePerFrame() {
    StackTraceElement[] frames = {
        new StackTraceElement("a.B", "run", "B.java", 10),
        new StackTraceElement("c.D", "call", "D.java", 20)};
    MDMDatabaseException e = new MDMDatabaseException("lost", null, frames);
    // The header is the full class name, a colon and the message. Each frame follows on its own
    // line, with no trailing newline.
    assertEquals("com.galririo.mdm.services.exceptions.MDMDatabaseException: lost\n"
        + "a.B.run(B.java:10)\nc.D.call(D.java:20)", e.getStackTraceString());
  }

  @Test
  public void unsetValuesHaveDefaults() {
    MDMXMLException e = new MDMXMLException();
    assertEquals("", e.getMessage());
    assertEquals("", e.getGroup());
    assertEquals("", e.getData());
    assertEquals("NOCODE", e.getOriginalErrorCode());
  }
}
