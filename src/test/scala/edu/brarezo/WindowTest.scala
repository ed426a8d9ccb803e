/*
 * Opens a Window whose arrow, Enter and Space hooks each append one letter, checks its title and
 * File menu, then presses keys: the six mapped keys must give LRUDES in order, and A must add
 * nothing.
 */
package edu.brarezo

import java.awt.event.KeyEvent
import org.junit.Assert._
import org.junit.Test

class WindowTest {
  @Test def initWindowShowsTheFileMenuAndKeysReachTheirHooks(): Unit = {
    val pressed = new StringBuilder
    val w = new Window {
      override def keyEvent_LEFT() = pressed ++= "L"
      override def keyEvent_RIGHT() = pressed ++= "R"
      override def keyEvent_UP() = pressed ++= "U"
      override def keyEvent_DOWN() = pressed ++= "D"
      override def keyEvent_ENTER() = pressed ++= "E"
      override def keyEvent_SPACE() = pressed ++= "S"
    }
    w.initWindow()
    assertTrue(w.isShowing)
    assertEquals("Window : no name", w.getTitle)
    val file = w.getMenuBar.getMenu(0)
    assertEquals("File", file.getLabel)
    // AWT gives a separator the label "-", so this expects Print, a separator, then Exit.
    assertEquals(Seq("Print", "-", "Exit"), (0 until file.getItemCount).map(file.getItem(_).getLabel))
    for (key <- Seq(KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER, KeyEvent.VK_SPACE, KeyEvent.VK_A))
      w.dispatchEvent(new KeyEvent(w, KeyEvent.KEY_PRESSED, System.currentTimeMillis, 0, key, KeyEvent.CHAR_UNDEFINED))
    assertEquals("LRUDES", pressed.toString)
    w.dispose()
  }
}
