/**
 * MyVector subtype that AddVectorAction creates for the user's drawn answer.
 */
public class Solution extends MyVector {
    
    private Solution solutionVec = null;

}
