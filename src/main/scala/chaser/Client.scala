/*
 * Builds a small Swing window that collects a player name, a server address, a port and a client
 * class name, then creates that client by reflection when OK is pressed. The two radio buttons
 * share one ButtonGroup: their labels are the port numbers, and selecting one also resets the name
 * field. The combo box lists class names inside the chaser package, and the OK action looks up the
 * chosen one.
 */
package chaser

import scala.swing.{SwingApplication, MainFrame, FlowPanel, TextField, ButtonGroup, RadioButton, Action, ComboBox, Button}

object Client extends SwingApplication {
    override def startup(args: Array[String]) {
        new MainFrame {
            title = "CHaserClient"
            contents = new FlowPanel {
                val nameField = new TextField("Cool", 4)
                val address = new TextField("127.0.0.1")
                // Only the first button starts selected, so a port is chosen before any click.
                val port = new ButtonGroup(
                    new RadioButton {
                        action = new Action("2009") {
                            // Choosing port 2009 resets the name to Cool and 2010 resets it to
                            // Hot, so any name typed earlier is lost.
                            def apply { nameField.text = "Cool" }
                        }
                        selected = true
                    },
                    new RadioButton {
                        action = new Action("2010") {
                            def apply { nameField.text = "Hot" }
                        }
                    }
                )
                val comboBox = new ComboBox(Seq("CHaser_3", "CHaser_2", "CHaser_1"))
                contents += nameField
                contents += address
                // A ButtonGroup is not a component, so each of its buttons is added to the panel
                // by itself.
                port.buttons.foreach{ b => contents += b }
                contents += comboBox
                contents += new Button(
                    new Action("OK") {
                        def apply {
                            val nameText = nameField.text
                            val addressText = address.text
                            // The selected label becomes the port, so "2010" gives 2010, boxed so
                            // that getClass can report java.lang.Integer.
                            val portNum: java.lang.Integer = port.selected.get.text.toInt
                            // instantiate the selected client class by name
                            Class.forName("chaser." + comboBox.item)
                            .getConstructor(nameText.getClass, addressText.getClass, portNum.getClass)
                            .newInstance(nameText, addressText, portNum)
                        }
                    }
                )
            }
            pack
            visible = true
        }
    }
}
