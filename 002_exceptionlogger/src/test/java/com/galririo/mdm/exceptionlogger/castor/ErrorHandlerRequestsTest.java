/*
 * Tests the list of error handler requests in two ways. The first test builds one request, wraps
 * it in an item, adds it to the list, marshals the list to text and unmarshals it back, then
 * checks that every field survives. The second test checks the wording of the errors for an index
 * out of range.
 */
package com.galririo.mdm.exceptionlogger.castor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;

import org.junit.Test;

public class ErrorHandlerRequestsTest {

  @Test
  public void marshalsAndUnmarshalsBack() throws Exception {
    ErrorHandlerRequest request = new ErrorHandlerRequest();
    request.setErrorID("GSS-MDM-00011");
    request.setStackTrace("a.B.run(B.java:10)");
    request.setCreatedDateTime(new Date(86400000L));
    ErrorHandlerRequestsItem item = new ErrorHandlerRequestsItem();
    item.setErrorHandlerRequest(request);
    ErrorHandlerRequests requests = new ErrorHandlerRequests();
    requests.addErrorHandlerRequestsItem(item);

    StringWriter out = new StringWriter();
    requests.marshal(out);
    // The unmarshal call reads only the text the marshal call wrote, so equal values afterwards
    // show both directions agree, the millisecond date included.
    ErrorHandlerRequests back = ErrorHandlerRequests.unmarshal(new StringReader(out.toString()));

    assertEquals(1, back.getErrorHandlerRequestsItemCount());
    ErrorHandlerRequest read = back.getErrorHandlerRequestsItem(0).getErrorHandlerRequest();
    assertEquals("GSS-MDM-00011", read.getErrorID());
    assertEquals("a.B.run(B.java:10)", read.getStackTrace());
    assertEquals(new Date(86400000L), read.getCreatedDateTime());
  }

  @Test
  public void indexChecksReportTheRange() {
    ErrorHandlerRequests requests = new ErrorHandlerRequests();
    requests.addErrorHandlerRequestsItem(new ErrorHandlerRequestsItem());
    try {
      // With one item the valid range is [0..0], so index 1 is one past the end. The message names
      // the method, the bad index and that range.
      requests.getErrorHandlerRequestsItem(1);
      fail();
    } catch (IndexOutOfBoundsException e) {
      assertEquals("getErrorHandlerRequestsItem: Index value '1' not in range [0..0]", e.getMessage());
    }
    try {
      // The setter rejects a negative index with the same range in its message.
      requests.setErrorHandlerRequestsItem(-1, new ErrorHandlerRequestsItem());
      fail();
    } catch (IndexOutOfBoundsException e) {
      assertEquals("setErrorHandlerRequestsItem: Index value '-1' not in range [0..0]", e.getMessage());
    }
  }
}
