// Stand-in for the Firestore SDK's client.
package c4;

public final class m_2 {
    public x_2 e;
}
