package edu.brarezo

import edu.Net._
import java.awt.Button
import java.awt.event.ActionEvent
import org.junit.Assert._
import org.junit.Test

class KLogoTest {
  @Test def recordsStepsSensesTheTrailAndReplaysOnStep(): Unit = {
    val out = captureOut()
    val logo = new KLogo("test")
    // Heading up from the centre, the trail lies behind: no sensor sees it.
    logo.forward(30)
    logo.println("one")
    assertEquals(Seq(false, false, false, false, false), logo.getSensor.toSeq)
    // Turned round, the middle sensor, 10 px ahead, sees the trail; the outer ones are off it.
    logo.right(180)
    logo.println("two")
    assertEquals(Seq(false, false, true, false, false), logo.getSensor.toSeq)
    // Lifting the pen is recorded too.
    logo.draw(false)
    assertFalse(logo.isDraw)

    def button(label: String) = logo.getComponents.collectFirst { case b: Button if b.getLabel == label => b }
    def step() = button("STEP").foreach(b => b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "STEP")))
    assertEquals(None, button("PRINT"))
    step()
    assertTrue(out.toString.contains("one"))
    assertFalse(out.toString.contains("two"))
    step()
    assertTrue(out.toString.contains("two"))
    step()
    // Past the last step, STEP and AUTO give way to PRINT.
    step()
    assertEquals(None, button("STEP"))
    assertEquals(None, button("AUTO"))
    assertTrue(button("PRINT").isDefined)
  }
}
