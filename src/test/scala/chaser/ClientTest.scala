/*
 * Drives the client's setup window: the port buttons must switch the name field, and OK must start
 * a bot that connects to the peer on 2010, sends the name and closes when the game ends.
 */
package chaser

import edu.Net._
import java.awt.{Container, Frame}
import javax.swing.{AbstractButton, JTextField, SwingUtilities}
import org.junit.Assert._
import org.junit.Test

class ClientTest {
  /**
   * Lists every nested component depth-first, each parent before its own children.
   */
  def all(c: Container): Seq[java.awt.Component] =
    c.getComponents.toSeq.flatMap(x => x +: (x match { case k: Container => all(k); case _ => Nil }))

  def onEdt(body: => Unit): Unit = SwingUtilities.invokeAndWait(new Runnable { def run() = body })

  @Test def port2010NamesHotAndOkStartsTheChosenBotThere(): Unit = {
    val peer = new Peer(2010)
    Client.main(Array())
    var frame: Option[Frame] = None
    val end = System.currentTimeMillis + 20000
    // Client.main returns before the window shows, so this polls for up to 20 s; frame.get then
    // fails if no window appeared.
    while (frame.isEmpty && System.currentTimeMillis < end) {
      Thread.sleep(100)
      frame = Frame.getFrames.find(f => f.getTitle == "CHaserClient" && f.isShowing)
    }
    val parts = all(frame.get)
    val name = parts.collectFirst { case t: JTextField if t.getText == "Cool" => t }.get
    def button(label: String) = parts.collectFirst { case b: AbstractButton if b.getText == label => b }.get
    onEdt(button("2010").doClick())
    assertEquals("Hot", name.getText)
    onEdt(button("2009").doClick())
    assertEquals("Cool", name.getText)
    onEdt { button("2010").doClick(); button("OK").doClick() }
    assertEquals("Hot", peer.read())
    peer.over()
    assertNull(peer.read())
  }
}
