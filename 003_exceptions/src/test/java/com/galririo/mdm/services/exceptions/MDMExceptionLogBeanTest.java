/*
 * Checks that the log bean returns, through its own getters, the values of the exception it holds.
 * It also checks what those getters give when no exception was set: fixed placeholder text for the
 * id, message and message code, and null for everything else.
 */
package com.galririo.mdm.services.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MDMExceptionLogBeanTest {

  @Test
  public void readsThroughTheHeldException() {
    MDMDatabaseException e = new MDMDatabaseException("insert failed");
    e.setOriginalErrorCode("ORA-00001");
    e.setData("&lt;row/&gt;");
    e.setGroup("loads");
    e.setSqlState("23000");
    MDMExceptionLogBean bean = new MDMExceptionLogBean();
    bean.setException(e);

    assertEquals("GSS-MDM-00001", bean.getErrorID());
    assertEquals("insert failed", bean.getErrorMessage());
    assertEquals("ORA-00001", bean.getErrorMessageCode());
    // The data was set in escaped form, and it comes back with the angle brackets restored because
    // the exception's setData converts it.
    assertEquals("<row/>", bean.getData());
    assertEquals("loads", bean.getGroupID());
    assertEquals(e.getInputDetails(), bean.getInputData());
    assertEquals(e.getStackTraceString(), bean.getStackTrace());
    assertEquals("DATABASE ERROR", bean.getType());
  }

  @Test
  public void fallsBackWithoutException() {
    MDMExceptionLogBean bean = new MDMExceptionLogBean();
    assertEquals("NO_ERRORID", bean.getErrorID());
    assertEquals("NO_ErrorMessage", bean.getErrorMessage());
    assertEquals("NO_ErrorMessageCode", bean.getErrorMessageCode());
    assertNull(bean.getData());
    assertNull(bean.getGroupID());
    assertNull(bean.getInputData());
    assertNull(bean.getStackTrace());
    assertNull(bean.getType());
  }
}
