/**
 * Blocks every System.exit call by throwing SecurityException; owner is only stored.
 */
class JLabTesterClosure extends SecurityManager {

  private final JLabTester owner;

    JLabTesterClosure(JLabTester owner) {
        this.owner = owner;
    }

    public void checkExit(int status) {
        throw new SecurityException("exit() is prohibited");
    }
}
