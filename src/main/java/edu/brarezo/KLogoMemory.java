/*
 * Holds one recorded turtle command: heading, position, pen state, whether it moved, sensor rows
 * {hit, x, y} and a debug message.
 */
package edu.brarezo;

class KLogoMemory {

    private float m_ang;
    private float m_x0,m_y0;
    private boolean m_pen;
    private boolean m_go;
    private int[][] sensor;
    private String m_msg;
    
    public KLogoMemory( float a, float x, float y, boolean p, boolean go ){
        m_ang = a;
        m_x0 = x; m_y0 = y;
        m_pen = p;  m_go=go;
        // Starts as five zeroed rows until checkSensor stores its array; setSensor keeps the given
        // array itself, not a copy.
        sensor = new int[5][3]; // 5はセンサーの数
        m_msg = "";
    }

    // センサーの登録
    public void setSensor( int[][] s ){ sensor = s; }
    public int[][] getSensor(){ return sensor; }

    public float getAng(){ return m_ang; }
    public float getX(){ return m_x0; }
    public float getY(){ return m_y0; }
    public boolean getPen(){ return m_pen; }
    public boolean getGo() { return m_go; }

    // デバッグ用出力
    public void setString( String s ){ 
        // Later messages are joined with a newline; an empty message counts as unset.
        if( m_msg.equals("") ) { 
            m_msg = s;
        }
        else {
            m_msg += "\n";
            m_msg += s;
        }
    }    
    public String getString(){ return m_msg; }
    
}
