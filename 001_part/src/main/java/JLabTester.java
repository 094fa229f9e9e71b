/*
 * Runs a program's static main on its own thread while a static test method, called by reflection
 * on the calling thread, drives it through two pipe pairs. init points System.out and System.in at
 * the pipes, starts the thread, whose run invokes the program's main with args, and then invokes
 * the test method. It restores the original streams once the test method returns. Failures inside
 * invoke are printed as a shortened stack trace instead of being thrown. The parameter Class
 * objects are cached in static fields shared by all instances.
 */
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

class JLabTester implements Runnable{

    private Thread thread;
    private InputStream stdoutPipeIn;
    private InputStream stdinPipeIn; 

    private PrintStream stdoutPipe;
    private PrintStream stdinPipe;

    private String testClass, testMethod, name;
    private String[] args;

    /**
     * Filled lazily through loadClass the first time a tester needs them, then reused by every
     * instance.
     */
    static Class inputStreamClass;
    static Class printStreamClass;
    static Class stringArrayClass;
    
    public JLabTester (String testClass, String testMethod, String name, String[] args){
        this.testClass = testClass;
        this.testMethod = testMethod;
        this.name = name;
        this.args = args;
    }
    
    public void init(){
        InputStream originalIn = System.in;
        PrintStream originalOut = System.out;
        PipedOutputStream outPipeSink = new PipedOutputStream();
        PipedOutputStream inPipeSink = new PipedOutputStream();
        stdoutPipe = new PrintStream(outPipeSink, true);
        stdinPipe = new PrintStream(inPipeSink, true);
        stdoutPipeIn = null;
        stdinPipeIn = null;
        try{
	    stdoutPipeIn = new PipedInputStream(outPipeSink);
	    stdinPipeIn = new PipedInputStream(inPipeSink);
        } catch (Exception x){
            System.err.println("couldn't create pipedInputStream");
	    System.exit(1);
        }
        // System.out and System.in are global, so they must be swapped before the thread starts
        // for the program's main to read and write the pipes.
        System.setOut(stdoutPipe);
        System.setIn(stdinPipeIn);
        thread = new Thread(this, name);
        thread.start();

        // Blocks until the test method returns; arguments are the program's output reader, its
        // input writer, the original stdin and the original stdout.
        invoke(testClass, testMethod, 
	    new Class[] {inputStreamClass == null ? 
	        (inputStreamClass = loadClass ("java.io.InputStream")) : inputStreamClass, 
		 printStreamClass == null ? 
	        (printStreamClass = loadClass ("java.io.PrintStream")) : printStreamClass,  
		 inputStreamClass == null ? 
	        (inputStreamClass = loadClass ("java.io.InputStream")) : inputStreamClass, 
		 printStreamClass == null ? 
	        (printStreamClass = loadClass ("java.io.PrintStream")) : printStreamClass}, 
		new Object[] {stdoutPipeIn, stdinPipe, originalIn, originalOut});

        System.setOut(originalOut);
        System.setIn(originalIn);
        try{
	   // Closes this side's pipe ends; run closes the opposite ends after main finishes.
	   stdoutPipeIn.close();
	   stdinPipe.close();
	} catch (Exception x){
		System.err.println("close pipes");
	}
    }

    public void run(){
    	try{ 
            invoke(name, "main", 
	        new Class[] {stringArrayClass == null ? 
		  (stringArrayClass = loadClass ("[Ljava.lang.String;")) : stringArrayClass}, 
		  new Object[] {args});
        } catch (Exception x){
	    x.printStackTrace(System.err);
	} catch (Error e){
            e.printStackTrace(System.err);
        }
        try{
 	    stdoutPipe.close();
	    stdinPipeIn.close();
        } catch (Exception dontCare){ }
    }

    public void stop(){
        thread = null;
    }
    
    /**
     * Needs a static method declared directly on the named class, since the receiver is null; any
     * Throwable is caught here.
     */
    public void invoke(String className, String methodName, Class[] parameterTypes, Object[] argVals){
        try {
                Class testedClass = Class.forName(className);
	        Method method = testedClass.getDeclaredMethod(
	            methodName, 
			    parameterTypes);

            method.invoke(null, argVals);
        } catch (Throwable t){
            printStackTrace(t, System.err);
        }
    } 	    

/**
 * Locks the stream so concurrent lines don't interleave; a 5-frame trace prints the class, three
 * frames, then "... 2 more".
 */
static void  printStackTrace(Throwable x, PrintStream s) {
	synchronized (s) {
	    /* Print a shortened stack trace (at most three frames) */
	    s.println(x.getClass());
	    StackTraceElement[] trace = x.getStackTrace();
	    for (int i=0; i < Math.min(3, trace.length); i++) {
		s.println("\tat " + trace[i]);
	    }

		if (trace.length > 3) {
		    // Report how many frames were left out
			s.println("\t... " + (trace.length-3) + " more");
		}
	}
    }

    static Class loadClass(String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException x) {
            // Turning the checked exception into an Error lets the ternaries in init and run call
            // this without a try block.
            throw new NoClassDefFoundError (x.getMessage());
        }
    }

}
